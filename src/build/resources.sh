#!/usr/bin/env bash
# Android side of the Maven build, run in generate-sources:
# puts each AAR's classes on the class path (unpacked into target/classes, test AARs into
# target/test-classes), compiles src/main/res with every AAR's res/ through Debian's aapt,
# generating R for the app, the packages whose R the code imports and each library's package,
# and writes the test_config.properties through which Robolectric finds those resources.
set -euo pipefail
target=$1
main=$(cd "$target/.." && pwd)/src/main
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.drabedex.abs.ii.pro
packages=com.drabedex.abs.ii.lib:com.drabedex.view:com.drabedex.dialog:com.drabedex.resources

unpack_classes() { # aar folder, class folder
    mkdir -p "$2"
    for jar in "$1/classes.jar" "$1"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && jar xf "$jar" && rm -rf META-INF/*.SF META-INF/*.RSA)
    done
    return 0
}

for aar in $(find "$target/aar" "$target/aar-test" -name '*.aar'); do
    rm -rf "${aar%.aar}" && mkdir -p "${aar%.aar}" && (cd "${aar%.aar}" && jar xf "$aar")
done

res_args=(-S "$main/res")
while IFS= read -r manifest; do
    aar=$(dirname "$manifest")
    unpack_classes "$aar" "$target/classes"
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
done < <(find "$target/aar" -name AndroidManifest.xml | sort)
while IFS= read -r manifest; do
    unpack_classes "$(dirname "$manifest")" "$target/test-classes"
done < <(find "$target/aar-test" -name AndroidManifest.xml 2>/dev/null | sort)

assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m -J "$gen" -M "$main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" --auto-add-overlay --extra-packages "$packages" \
    -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=$app_package
PROPERTIES
