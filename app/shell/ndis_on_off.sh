#!/bin/sh
# ndis_on_off.sh on|off|open: brings the Qualcomm NDIS interface (wan0) up, down, or down and up.
IF=wan0
case "$1" in
	on)   ip link set "$IF" up ;;
	off)  ip link set "$IF" down ;;
	open) ip link set "$IF" down; ip link set "$IF" up ;;
esac
