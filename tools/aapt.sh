#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes) and
# target/test-aars (classes into target/test-classes), then has Debian's aapt build
# com.alravo.R, the libraries' R classes and the resource package that Robolectric loads.
set -e
out=target/aar
rm -rf $out
mkdir -p $out target/classes target/test-classes target/generated-sources/r target/test-classes/com/android/tools
res=""
packages=""
for aar in target/aars/*.aar; do
    dir=$out/$(basename $aar .aar)
    unzip -qo $aar -d $dir
    [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d target/classes -x 'META-INF/*'
    [ -d $dir/res ] && res="$res -S $dir/res"
    if [ -s $dir/R.txt ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
    fi
done
for aar in target/test-aars/*.aar; do
    dir=$out/test-$(basename $aar .aar)
    unzip -qo $aar -d $dir
    unzip -qo $dir/classes.jar -d target/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alravo
PROPS
