#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: mirrors src/main/java into target/src-main, less the
# files that build-excludes.txt lists (a path relative to src/main/java, or a folder ending in "/";
# "#" starts a comment). kotlinc and javac compile target/src-main (the kotlin-maven-plugin has no
# per-file excludes). The mirror is rebuilt only when the list or a source changed.
set -euo pipefail
BASEDIR=$1; OUT=$2
SRC=$BASEDIR/src/main/java; LIST=$BASEDIR/build-excludes.txt
if [ -d "$OUT" ] && [ -z "$(find "$SRC" "$LIST" "$0" -newer "$OUT/.stamp" 2>/dev/null | head -1)" ]; then
  echo "sources: up to date"; exit 0
fi
rm -rf "$OUT"; mkdir -p "$OUT"
( cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort ) \
  | awk -v list="$LIST" '
      BEGIN { while ((getline l < list) > 0) { sub(/#.*/, "", l); gsub(/[ \t\r]+$/, "", l); if (l == "") continue
                if (l ~ /\/$/) dirs[l] = 1; else files[l] = 1 } }
      { if ($0 in files) next; for (d in dirs) if (index($0, d) == 1) next; print }' > "$OUT/.files"
( cd "$SRC" && while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; cp -p "$f" "$OUT/$f"; done < "$OUT/.files" )
touch "$OUT/.stamp"
echo "sources: $(wc -l < "$OUT/.files") of $(find "$SRC" -type f \( -name '*.java' -o -name '*.kt' \) | wc -l) files in the build"
