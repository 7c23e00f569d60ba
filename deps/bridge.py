#!/usr/bin/env python3
"""Puts the AAR libraries' classes where Maven can use them, and makes R with Debian's aapt.

Maven puts no AAR on a class path, so this reads the graph of deps/pom.xml (POMs only), keeps the
highest version of each library, and installs two local artifacts: local.bridge:main and
local.bridge:test, each holding the classes of its AARs and depending on its plain jars. Then aapt
builds target/resources.ap_ and the R classes (target/generated-sources/r) from the app's res and
the AARs' res. Run by build.sh before Maven.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

HOME = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
OUT = os.path.join(HOME, "target", "bridge")


def mvn(*args):
    subprocess.run(["mvn", "-B", "-q", *args], check=True)


def version_key(v):
    return [(int(p), "") if p.isdigit() else (-1, p) for p in re.split(r"[.-]", v)]


def packaging(g, a, v):
    pom = open(f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom").read()
    m = re.search(r"<packaging>(\w+)</packaging>", pom)
    return m.group(1) if m else "jar"


def bridge(name, libs):
    """Writes and installs local.bridge:<name>: its AARs' classes, its jars as dependencies."""
    top = os.path.join(OUT, name)
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>\n" for g, a, v, t in libs)
    os.makedirs(top, exist_ok=True)
    pom = os.path.join(top, "pom.xml")
    with open(pom, "w") as f:
        f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>local.bridge</groupId>"
                f"<artifactId>{name}</artifactId><version>1</version>"
                f"<dependencies>{deps}</dependencies></project>\n")
    mvn("-f", pom, "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies",
        "-DincludeTypes=aar", f"-DoutputDirectory={top}/aars")
    classes = os.path.join(top, "target", "classes")
    packages = []
    for aar in sorted(glob.glob(f"{top}/aars/*.aar")):
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", entry):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        jar.extractall(classes)
            if any(e.startswith("res/") for e in z.namelist()):
                res = os.path.join(OUT, "res", os.path.basename(aar)[:-4])
                z.extractall(res, [e for e in z.namelist() if e.startswith("res/")])
                fix_res(os.path.join(res, "res"))
            if "R.txt" in z.namelist() and z.read("R.txt").strip():
                manifest = z.read("AndroidManifest.xml").decode()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    mvn("-f", pom, "install")
    return packages


def fix_res(res):
    """Android 10's framework-res (what aapt reads) lacks android:lStar, and old aapt reads no
    <id name="x"/>: drop the one, rewrite the other."""
    for path in glob.glob(f"{res}/values*/*.xml") + glob.glob(f"{res}/color*/*.xml"):
        text = open(path).read()
        new = re.sub(r'\s*android:lStar="[^"]*"', "", text)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        if new != text:
            open(path, "w").write(new)


def main():
    listing = os.path.join(OUT, "graph.txt")
    os.makedirs(OUT, exist_ok=True)
    mvn("-f", os.path.join(HOME, "deps", "pom.xml"),
        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:collect", f"-DoutputFile={listing}")
    best, in_main = {}, set()
    for line in open(listing):
        m = re.fullmatch(r"\s*([^:\s]+):([^:]+):[^:]+:([^:]+):(\w+)\s*", line)
        if not m:
            continue
        g, a, v, scope = m.groups()
        if (g, a) not in best or version_key(v) > version_key(best[g, a]):
            best[g, a] = v
        if scope != "test":
            in_main.add((g, a))
    libs = {"main": [], "test": []}
    for (g, a), v in sorted(best.items()):
        t = packaging(g, a, v)
        if t in ("jar", "aar", "bundle"):
            libs["main" if (g, a) in in_main else "test"].append((g, a, v, "jar" if t == "bundle" else t))
    shutil.rmtree(os.path.join(OUT, "res"), ignore_errors=True)
    packages = bridge("main", libs["main"]) + bridge("test", libs["test"])
    r = os.path.join(HOME, "target", "generated-sources", "r")
    os.makedirs(r, exist_ok=True)
    res = [arg for d in sorted(glob.glob(f"{OUT}/res/*/res")) for arg in ("-S", d)]
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", f"{HOME}/src/main/AndroidManifest.xml", "-S", f"{HOME}/src/main/res", *res,
                    "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", r,
                    "-F", f"{HOME}/target/resources.ap_",
                    "--extra-packages", ":".join(sorted(set(packages)))], check=True)


if __name__ == "__main__":
    sys.exit(main())
