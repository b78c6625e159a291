#!/bin/bash
# sources.sh <src-dir> <out-dir> [folder ...]
#   copies <src-dir> to <out-dir> less the folders named (relative to <src-dir>): the sources of the
#   modules whose issue is still open, left out of the build until they compile.
set -euo pipefail
src=$1; out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"; cp -r "$src"/. "$out"/
for d in "$@"; do rm -rf "${out:?}/$d"; done
echo "[sources.sh] left out: ${*:-nothing}"
