#!/usr/bin/env python3
"""Build step between Maven and aapt (pom.xml runs it in generate-sources).

1. Unpacks each AAR that Maven copied to target/aar: its classes.jar (and libs/*.jar) into
   target/classes, which is on every class path; its res/ into target/aar-res, rewritten so
   that Debian's aapt (API 29) links it.
2. Runs aapt over src/main/res and those res/ trees: R.java for the app's R packages and each
   library package into target/generated-sources/r, the resource package target/resources.ap_.
3. Writes Robolectric's test_config.properties onto the test class path.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGES = ['com.miratec.landador.' + p for p in (
    'base bodystatus common me module_exercise module_zxing other prime record signin util '
    'sensor lib_ble').split()] + ['com.miratec.user']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
NEW_API = re.compile(r'-v(\d+)(-|$)')


def rewrite(text, is_values, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'"@id/', '"@+id/', text)
    # Inside a styleable the API 31 attribute becomes a local one of the same field name
    # (X_android_lStar), which library code reads; it is never set, so it reads as absent.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    if is_values:
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

        def styleable(m):
            return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar-res', name)
    stamp = os.path.join(T, 'aar-stamps', name)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_res = False
        fresh = os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)
        macros = {}
        for entry in z.namelist():
            if entry.startswith('res/values') and entry.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(entry).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for entry in z.namelist():
            if entry.startswith('res/') and not entry.endswith('/'):
                has_res = True
                folder = entry.split('/')[1]
                m = NEW_API.search(folder)
                if fresh or (m and int(m.group(1)) >= 30):
                    continue
                dest = os.path.join(out, entry)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = z.read(entry)
                if entry.endswith('.xml'):
                    data = rewrite(data.decode('utf-8'), folder.startswith('values'), macros).encode('utf-8')
                with open(dest, 'wb') as f:
                    f.write(data)
            elif not fresh and (entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar'))):
                jar = os.path.join(T, 'aar-jars', name + '-' + entry.replace('/', '_'))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if (not member.startswith('META-INF/') or member.startswith('META-INF/services/')
                                or member.endswith('.kotlin_module')):
                            j.extract(member, os.path.join(T, 'classes'))
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()
    return package, (os.path.join(out, 'res') if has_res else None)


def main():
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        package, res = unpack(aar)
        packages.append(package)
        # The old support library's attributes clash with androidx's; only its classes are used.
        if res and os.path.isdir(res) and not os.path.basename(aar).startswith('com.android.support.'):
            res_dirs.append(res)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(APP_PACKAGES + packages) - {'com.miratec.landador', 'com.bm.timepicker'})
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(extra),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.miratec.landador\n')


if __name__ == '__main__':
    main()
