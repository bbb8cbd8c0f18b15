#!/usr/bin/env bash
# Stand-in for the game's launcher script (not the mod): starts the stand-in game with the built mod in
# the game directory run/, reading player actions from standard input. Build first (see README).
set -e
stubs="$(cd "$(dirname "$0")" && pwd)"
cd "$stubs/../run"
if [ -z "${DISPLAY:-}" ]; then
	Xvfb :98 -screen 0 1024x768x24 >/dev/null 2>&1 &
	trap 'kill $!' EXIT
	export DISPLAY=:98
	sleep 1
fi
export ALSA_CONFIG_PATH="$stubs/asound.conf"
java -Djava.library.path=/usr/lib/jni -cp "$stubs/target/minecraft-forge-standin-1.8.jar:$stubs/target/lib/*:mods/*" net.minecraft.client.main.Main
