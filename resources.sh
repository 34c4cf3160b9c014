#!/bin/bash
# Build step run by the pom in target/: unpacks each AAR's classes onto the class path (the
# androidx.test ones onto the test class path) and lets Debian's aapt make R for the app and the
# libraries with resources, and the resource package that Robolectric loads.
set -e
mkdir -p classes test-classes generated-sources/r
res=""; packages=""
for aar in aar/*.aar; do
  dir=aar/$(basename $aar .aar); rm -rf $dir; unzip -qo $aar -d $dir
  case $aar in aar/androidx.test*) out=test-classes;; *) out=classes;; esac
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    if [ -f $jar ]; then unzip -qo $jar -d $out -x 'META-INF/*'; fi
  done
  if [ $out = classes ] && [ -n "$(ls $dir/res 2>/dev/null)" ]; then
    res="$res -S $dir/res"
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res --extra-packages $(echo $packages | tr ' ' :) \
  -I /usr/share/android-framework-res/framework-res.apk -F cricketgame.ap_
