#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run in the `initialize` phase).

1. Unpacks the AARs that maven-dependency-plugin copied (target/aar/main, target/aar/test): their
   classes.jar and libs/*.jar go into target/classes (test-only AARs into target/test-classes),
   keeping each one's META-INF/*.kotlin_module so Kotlin finds its top-level functions.
2. Compiles the app's resources (src/main/res) with the libraries' resources through Debian's
   aapt 1 into target/resources.ap_ (read by Robolectric in its binary resource mode), and writes
   the R classes: the app's as tw.com.syrovel.R and one for each library package whose code reads
   its own R at run time.  aapt 1 predates some of what modern AARs hold, so their resources are
   rewritten first (see sanitize).
3. Compiles the R classes into target/classes and writes com/android/tools/test_config.properties,
   which tells Robolectric where the manifest and the resource APK are; the tests get their own,
   whose manifest also holds the activities that the test-only AARs declare (as AGP merges them).

Usage: android.py FRAMEWORK_RES_APK   (run from the project root)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
CLASSES, TEST_CLASSES = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES, APP_ASSETS = os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'src/main/assets')
APP_R_PACKAGE = 'tw.com.syrovel'


def unpack(aar, into, out):
    """Unzips one AAR into `into` and its class jars into `out`."""
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    jars = [os.path.join(into, 'classes.jar')] + glob.glob(os.path.join(into, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.upper().startswith('META-INF/MANIFEST'):
                        continue
                    z.extract(n, out)


ACTIVITY = re.compile(r'<activity\b[^>]*?/>|<activity\b[^>]*>.*?</activity>', re.S)


def test_manifest(test_aar_dirs):
    """The app's manifest with the activities of the test-only AARs added to its application
    (those that name none of their AAR's resources, which are not compiled)."""
    text = open(MANIFEST, encoding='utf-8').read()
    extra = [m for d in test_aar_dirs
             for m in ACTIVITY.findall(open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
             if '"@' not in m]
    os.makedirs(os.path.join(T, 'test-manifest'), exist_ok=True)
    path = os.path.join(T, 'test-manifest', 'AndroidManifest.xml')
    open(path, 'w', encoding='utf-8').write(text.replace('</application>', '\n'.join(extra) + '\n</application>'))
    return path


def aapt(manifest, apk, res_dirs, extra):
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-F', apk] + extra
    for d in ([APP_RES] if os.path.isdir(APP_RES) else []) + res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    subprocess.run(cmd, check=True)


def write_config(where, manifest, apk):
    os.makedirs(os.path.join(where, 'com/android/tools'), exist_ok=True)
    with open(os.path.join(where, 'com/android/tools/test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % APP_ASSETS)
        f.write('android_custom_package=%s\n' % APP_R_PACKAGE)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
# Attributes that the framework aapt compiles against (API 29) does not have.
NEW_ATTRS = ('lStar',)


def sanitize(src, dst):
    """Copies a library's res/ so that aapt 1 takes it."""
    for dirpath, _, names in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        qualifiers = rel.split('-')
        # Resources for API levels above the framework aapt knows are left out.
        if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in qualifiers):
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for n in names:
            s, d = os.path.join(dirpath, n), os.path.join(dst, rel, n)
            if not n.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            # A framework attribute is referenced in a styleable, never defined again with a format.
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            for a in NEW_ATTRS:
                text = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', text)
                text = re.sub(r'\s*android:%s="[^"]*"' % a, '', text)
            open(d, 'w', encoding='utf-8').write(text)


def main():
    x = os.path.join(T, 'aar-x')
    shutil.rmtree(x, ignore_errors=True)
    main_aars = sorted(glob.glob(os.path.join(T, 'aar/main/*.aar')))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, 'aar/test/*.aar'))) if os.path.basename(a) not in names]
    res_dirs, packages = [], []
    for aar in main_aars + test_aars:
        main = aar in main_aars
        into = os.path.join(x, os.path.basename(aar)[:-4])
        unpack(aar, into, CLASSES if main else TEST_CLASSES)
        if not main:
            continue
        rtxt = os.path.join(into, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(package_of(os.path.join(into, 'AndroidManifest.xml')))
        if glob.glob(os.path.join(into, 'res', '*', '*')):
            clean = os.path.join(T, 'aar-res', os.path.basename(into))
            shutil.rmtree(clean, ignore_errors=True)
            sanitize(os.path.join(into, 'res'), clean)
            res_dirs.append(clean)

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    aapt(MANIFEST, apk, res_dirs, ['-m', '-J', gen, '--custom-package', APP_R_PACKAGE,
                                   '--extra-packages', ':'.join(sorted(set(packages)))])
    # Robolectric reads the manifest that the APK holds, so the tests get an APK of their own.
    test_apk = os.path.join(T, 'test-resources.ap_')
    test_aar_dirs = [os.path.join(x, os.path.basename(a)[:-4]) for a in test_aars]
    aapt(test_manifest(test_aar_dirs), test_apk, res_dirs, [])

    sources = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    subprocess.run(['javac', '-nowarn', '--release', '17', '-d', CLASSES] + sources, check=True)
    write_config(CLASSES, MANIFEST, apk)
    write_config(TEST_CLASSES, os.path.join(T, 'test-manifest', 'AndroidManifest.xml'), test_apk)
    print('android.py: %d AARs, %d resource folders, R for %d packages' % (
        len(main_aars) + len(test_aars), len(res_dirs), len(packages) + 1))


main()
