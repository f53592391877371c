#!/usr/bin/env bash
# Unpacks the AAR dependencies, compiles and links every resource with aapt2, and writes the
# libraries' R classes and Robolectric's test_config.properties (see ../shared/android-build.md).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
app_pkg=com.jalvivex.jalvivex
mkdir -p "$t/classes" "$t/flat" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

libs=() pkgs=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aars/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # unzip exits 1 on warnings (an empty classes.jar)
            [ -f "$jar" ] && { unzip -qo "$jar" -d "$t/classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 1 ]; }
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        fi
        touch "$dir/.done"
    fi
    if [ -f "$t/flat/$name.zip" ]; then
        libs+=(-R "$t/flat/$name.zip")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# The app's own ids keep the numbers the first commit's R.java gives them.
python3 - "$root/src/main/java/com/jalvivex/jalvivex/R.java" "$t/stable-ids.txt" "$app_pkg" <<'PY'
import re, sys
src, out, pkg = sys.argv[1:]
lines, kind = [], None
for ln in open(src, encoding="utf-8"):
    m = re.search(r"public static final class (\w+)", ln)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r"public static int (\w+)\s*=\s*(\d+);", ln)
    if m and kind != "styleable":
        lines.append("%s:%s/%s = 0x%08x" % (pkg, kind, m.group(1), int(m.group(2))))
# appcompat's attr popupMenuStyle is not in the app's R.java; it keeps the id the first commit's
# code used for it.
lines.append("%s:attr/popupMenuStyle = 0x%08x" % (pkg, 2130969609))
open(out, "w").write("\n".join(lines) + "\n")
PY

rm -f "$t/flat/app.zip"
if [ -d "$root/src/main/res" ]; then
    aapt2 compile --dir "$root/src/main/res" -o "$t/flat/app.zip"
    libs+=(-R "$t/flat/app.zip")
fi
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$t/r-all"
aapt2 link -o "$t/resources.ap_" -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
    --auto-add-overlay "${libs[@]}" --java "$t/r-all" --extra-packages "$extra" \
    --stable-ids "$t/stable-ids.txt" --no-version-vectors -A "$root/src/main/assets"
# The app's R is the first commit's own R.java; keep only the libraries' R classes.
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
( cd "$t/r-all" && find . -name R.java ! -path "./${app_pkg//.//}/R.java" -exec cp --parents {} "$t/generated-sources/r/" \; )

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
android_merged_assets=$root/src/main/assets
PROPS
