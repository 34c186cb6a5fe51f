# Stand-in helper (not Android code): the key=value store file that the device-command stand-ins in ../bin share.
STORE="${SHIZUKU_STAND_IN_STORE:-${TMPDIR:-/tmp}/shizuku-stand-in.store}"
store_get() { [ -f "$STORE" ] && awk -v k="$1=" 'index($0, k) == 1 { v = substr($0, length(k) + 1); f = 1 } END { if (f) print v; exit !f }' "$STORE"; }
store_del() { t="$STORE.$$"; touch "$STORE"; awk -v k="$1=" 'index($0, k) != 1' "$STORE" > "$t" && mv "$t" "$STORE"; }
store_put() { store_del "$1" && printf '%s=%s\n' "$1" "$2" >> "$STORE"; }
