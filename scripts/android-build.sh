#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the AARs' classes on the class paths, compiles the
# resources with Debian's aapt into target/resources.ap_ (with the libraries' R classes), and
# points Robolectric at the manifest and that resource file.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target

# Each AAR's classes.jar and libs/*.jar go into target/classes or target/test-classes.
unpack_classes() {
    local aars=$1 out=$2
    mkdir -p "$out"
    for aar in "$aars"/*.aar; do
        [ -e "$aar" ] || continue
        local tmp
        tmp=$(mktemp -d)
        unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" > /dev/null 2>&1 || true
        for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$out"; fi
        done
        rm -rf "$tmp"
    done
}
unpack_classes "$target/aar/main" "$target/classes"
unpack_classes "$target/aar/test" "$target/test-classes"

# Library resources, as far as aapt v1 and the framework it links against can read them:
# default-locale folders only, no -vNN folder above 29, no android:lStar, <id> as <item type="id">.
resource_args=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=$target/aar-res/$(basename "$aar" .aar)
    rm -rf "$dir"
    mkdir -p "$dir/res"
    unzip -qq -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$dir/aar" > /dev/null 2>&1 || true
    [ -s "$dir/aar/R.txt" ] || continue
    packages+=("$(grep -o 'package="[^"]*"' "$dir/aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    for folder in "$dir"/aar/res/*/; do
        [ -d "$folder" ] || continue
        name=$(basename "$folder")
        [[ $name =~ -[a-z]{2}(-r[A-Z]{2})?(-|$) || $name == *-b+* ]] && continue
        [[ $name =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ] && continue
        cp -r "$folder" "$dir/res/"
    done
    find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's/<id name=/<item type="id" name=/g' {} +
    resource_args+=(-S "$dir/res")
done

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resource_args[@]}" \
    -F "$target/resources.ap_" -m -J "$target/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"

# The project's own R.java (src/main/java) keeps its ids; the libraries' R classes are compiled here.
rm -f "$target/generated-sources/r/com/example/dares/R.java"
find "$target/generated-sources/r" -name R.java > "$target/r-sources.txt"
javac -nowarn -d "$target/classes" @"$target/r-sources.txt"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.dares
EOF
