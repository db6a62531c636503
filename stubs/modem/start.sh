#!/bin/bash
# Starts the modem stand-in: stands in for the USB 3G modem (no hardware here). Makes three
# pseudo-terminal pairs with socat, runs ModemStandIn.java on their far ends, then links the near
# ends like the modem's driver does: /dev/ttyUSB_lct_modem (PPP data port), /dev/ttyUSB1000 (voice
# PCM port) and, last, /dev/ttyUSB_lct_at (AT port) - the program notices the modem when that one
# appears. On SIGTERM/SIGINT it removes the links (the data port first, which the program takes
# as the modem being pulled out) and stops. Runs as root (it writes /dev); only one at a time:
#   flock /tmp/work/modem.lock stubs/modem/start.sh
# Environment: MODEM_CTL (control FIFO, default /tmp/modem-ctl), MODEM_LOG (AT command log, default
# /tmp/modem-at.log), MODEM_PLATFORM (QUALCOMM or ICERA), MODEM_NETTYPE (WCDMA or CDMA), MODEM_RUN (work folder, default
# /tmp/modem-standin; the far end of the data port is $MODEM_RUN/data.dev), MODEM_PARENT_PID (stop
# when that process is gone, e.g. a test's JVM that was killed).
DIR=$(cd "$(dirname "$0")" && pwd)
RUN=${MODEM_RUN:-/tmp/modem-standin}
export MODEM_CTL=${MODEM_CTL:-/tmp/modem-ctl} MODEM_LOG=${MODEM_LOG:-/tmp/modem-at.log}
AT=/dev/ttyUSB_lct_at DATA=/dev/ttyUSB_lct_modem VOICE=/dev/ttyUSB1000

[ "$(id -u)" = 0 ] || { echo "start.sh: must run as root (it links ports under /dev)" >&2; exit 1; }
for l in $AT $DATA $VOICE; do
  if [ -e $l ] || [ -L $l ]; then echo "start.sh: $l exists: a modem or another stand-in is plugged in" >&2; exit 1; fi
done
command -v socat >/dev/null || { echo "start.sh: socat is not installed" >&2; exit 1; }

rm -rf "$RUN"; mkdir -p "$RUN"
[ -p "$MODEM_CTL" ] || { rm -f "$MODEM_CTL"; mkfifo "$MODEM_CTL"; }
: > "$MODEM_LOG"
pids=()

stop() {
  trap '' TERM INT HUP
  rm -f $DATA; sleep 1           # unplug: give the program a moment to close the AT port
  rm -f $AT $VOICE
  kill "${pids[@]}" 2>/dev/null; wait 2>/dev/null
  rm -rf "$RUN"
  exit "${1:-0}"
}
trap stop TERM INT HUP

for p in at data voice; do
  socat pty,raw,echo=0,link="$RUN/$p.host" pty,raw,echo=0,link="$RUN/$p.dev" & pids+=($!)
done
for i in $(seq 50); do
  [ -L "$RUN/at.dev" ] && [ -L "$RUN/data.dev" ] && [ -L "$RUN/voice.dev" ] && break; sleep 0.1
done
java "$DIR/ModemStandIn.java" "$RUN/at.dev" "$RUN/voice.dev" & pids+=($!)
for i in $(seq 300); do
  grep -q '^# ready' "$MODEM_LOG" 2>/dev/null && break
  kill -0 ${pids[3]} 2>/dev/null || { echo "start.sh: ModemStandIn did not start" >&2; stop 1; }
  sleep 0.1
done
ln -s "$(readlink "$RUN/data.host")" $DATA
ln -s "$(readlink "$RUN/voice.host")" $VOICE
ln -s "$(readlink "$RUN/at.host")" $AT
echo "modem stand-in ready: $AT, $DATA, $VOICE; control $MODEM_CTL; log $MODEM_LOG"
while kill -0 ${pids[3]} 2>/dev/null; do
  if [ -n "${MODEM_PARENT_PID:-}" ] && ! kill -0 "$MODEM_PARENT_PID" 2>/dev/null; then stop; fi
  sleep 1 & wait $!
done
echo "start.sh: ModemStandIn ended" >&2
stop 1
