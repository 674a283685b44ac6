#!/usr/bin/env bash
# Adapted from ../shared/android-build. Called by exec-maven-plugin after maven-dependency-plugin:copy-dependencies has put every
# AAR under target/aar/<scope>/.
#   android-gen.sh main BASEDIR TARGET FRAMEWORK_RES   (phase generate-sources)
#     - unzips compile/runtime-scope AARs to target/aar-x/main/<name>/
#     - aapt: R.java for the app and for every AAR package -> target/generated-sources/aapt,
#             compiled resources -> target/android/resources.ap_ (read by Robolectric)
#     - explodes their classes.jar (+ libs/*.jar) into target/classes
#   android-gen.sh test BASEDIR TARGET FRAMEWORK_RES   (phase generate-test-sources)
#     - explodes test-scope AARs' classes.jar into target/test-classes
#       (androidx.test:monitor, espresso-idling-resource, brought by Robolectric)
set -euo pipefail
MODE=$1 BASEDIR=$2 TARGET=$3 FRAMEWORK=$4

xzip() { # xzip ZIP DEST [patterns...]: unzip, or the JDK's jar tool where unzip is missing
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qo "$zip" "$@" -d "$dest" || [ $? -eq 11 ]   # 11 = a pattern matched nothing
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

# extract SCOPE_DIRS... -> target/aar-x/$MODE/<aar name>/ ; echoes nothing; re-extracts when changed
extract_aars() {
  local xdir=$TARGET/aar-x/$MODE stamp=$TARGET/aar-x/$MODE.stamp list=""
  local aars=()
  for s in "$@"; do
    [ -d "$TARGET/aar/$s" ] || continue
    while IFS= read -r f; do aars+=("$f"); done < <(find "$TARGET/aar/$s" -maxdepth 1 -name '*.aar' | sort)
  done
  list=$(printf '%s\n' "${aars[@]+"${aars[@]}"}" | xargs -r -n1 basename)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ] \
     && [ -z "$(find "${aars[@]+"${aars[@]}"}" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
    CHANGED=0; return 0
  fi
  rm -rf "$xdir"; mkdir -p "$xdir"
  for a in "${aars[@]+"${aars[@]}"}"; do
    xzip "$a" "$xdir/$(basename "$a" .aar)" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt'
  done
  printf '%s' "$list" > "$stamp"
  CHANGED=1
  echo "android-gen: unpacked ${#aars[@]} $MODE AARs"
}

explode() { # explode every classes.jar / libs/*.jar under target/aar-x/$MODE into $1
  local dest=$1 n=0
  mkdir -p "$dest"
  while IFS= read -r jar; do
    xzip "$jar" "$dest" -x 'META-INF/*'
    n=$((n+1))
  done < <(find "$TARGET/aar-x/$MODE" -mindepth 2 -maxdepth 3 -name '*.jar' | sort)
  echo "android-gen: exploded $n AAR jars into $dest"
}

if [ "$MODE" = test ]; then
  extract_aars test
  if [ "$CHANGED" = 1 ] || [ ! -f "$TARGET/test-classes/.aar-exploded" ]; then
    explode "$TARGET/test-classes"; touch "$TARGET/test-classes/.aar-exploded"
  fi
  exit 0
fi

command -v aapt >/dev/null || { echo "android-gen: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-gen: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

extract_aars compile runtime

GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/android
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"

res_args=(-S "$BASEDIR/src/main/res")   # app first: the left-most -S wins on a clash
declare -A seen=()
pkgs=(com.evvador.boba.core com.evvador.core)   # the app's own code imports R from these too
for d in "$TARGET"/aar-x/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ] && [ -z "${seen[$pkg]:-}" ]; then seen[$pkg]=1; pkgs+=("$pkg"); fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
{ set +x; } 2>/dev/null
# R2: ButterKnife's name for R in the two core packages, a copy of their R
for p in com/evvador/boba/core com/evvador/core; do
  sed 's/public final class R {/public final class R2 {/' "$GEN/$p/R.java" > "$GEN/$p/R2.java"
done
echo "android-gen: aapt ok: R for the app + ${#pkgs[@]} AAR packages from $(( ${#res_args[@]} / 2 )) res dirs"

if [ "$CHANGED" = 1 ] || [ ! -f "$TARGET/classes/.aar-exploded" ]; then
  explode "$TARGET/classes"; touch "$TARGET/classes/.aar-exploded"
fi
