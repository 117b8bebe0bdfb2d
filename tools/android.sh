#!/usr/bin/env bash
# The Android steps that Maven has no plug-in for here, run by the pom at generate-sources:
#  1. the classes of the library AARs (copied by maven-dependency-plugin) go into
#     target/classes, where both compilers and the tests find them;
#  2. the sources to compile: src/main/java less the files that left-out.txt lists, into target/sources;
#  3. Debian's aapt makes the R classes of the app and of every library, and the resource apk;
#  4. Robolectric's test_config.properties points the tests at the manifest and that apk.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# 1. library classes (maven-dependency-plugin copies the AARs into target/aar-files)
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
    # aapt 1 refuses a format on a framework attribute that a styleable names; aapt 2 ignores it
    [ -d "$dir/res/values" ] && sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dir"/res/values/*.xml
  fi
done
for aar in "$target"/aar/*/; do
  stamp="$aar/.classes-unpacked"
  [ -f "$stamp" ] && continue
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  touch "$stamp"
done

# 2. sources less left-out.txt
rm -rf "$target/sources"
mkdir -p "$target/sources"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' left-out.txt | { grep -v '^$' || true; } | sed 's#^src/main/java/##' | sort -u > "$target/left-out.paths"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$target/all-sources.paths"
comm -23 "$target/all-sources.paths" "$target/left-out.paths" > "$target/built-sources.paths"
(cd src/main/java && tar -cf - -T "$target/built-sources.paths") | (cd "$target/sources" && tar -xf -)

# 3. R classes and the resource apk: the app's resources first, then each library's, as overlays
res_args=(-S src/main/res)
packages=(com.brivobex app)
for aar in "$target"/aar/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
# the libraries' assets (libphonenumber's metadata ...) go into the apk too
rm -rf "$target/assets"; mkdir -p "$target/assets"
for a in "$target"/aar/*/assets; do if [ -d "$a" ]; then cp -r "$a"/. "$target/assets"/; fi; done
# and the app's own (its fonts)
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$target/assets"/; fi
aapt package -f -m -A "$target/assets" --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# 4. Robolectric's settings
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanroren.android
EOF
