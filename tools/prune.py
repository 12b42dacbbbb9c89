"""Dev helper (python3 tools/prune.py, from outside the checkout): finds the files of src/main/java that compile now (kotlinc 1.6.21 then javac, dropping files with errors until none).
Env: PRUNE_ROOT (checkout, default /work/main; run `mvn -B -q generate-sources` there first so that R exists),
PRUNE_WORK (scratch dir, default /tmp/prune). Arg: a file listing candidate paths (default: all). Result: $PRUNE_WORK/cand.txt.
PRUNE_JAVAC_IGNORE: comma-separated paths whose javac errors don't count (core/di/AppComponentHolder.java: DaggerAppComponent2 comes from kapt).
ONCE=1: one kotlinc run over the candidates (then javac if Kotlin is clean); errors in $PRUNE_WORK/k.log / j.log."""
import subprocess, re, os, sys, shutil, glob
W=os.environ.get('PRUNE_WORK','/tmp/prune'); os.makedirs(W,exist_ok=True)
M=os.path.expanduser('~/.m2/repository/')
KC=':'.join([M+'org/jetbrains/kotlin/kotlin-compiler-embeddable/1.6.21/kotlin-compiler-embeddable-1.6.21.jar',
 M+'org/jetbrains/kotlin/kotlin-stdlib/1.6.21/kotlin-stdlib-1.6.21.jar',
 M+'org/jetbrains/kotlin/kotlin-script-runtime/1.6.21/kotlin-script-runtime-1.6.21.jar',
 M+'org/jetbrains/kotlin/kotlin-reflect/1.6.21/kotlin-reflect-1.6.21.jar',
 M+'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
 glob.glob(M+'org/jetbrains/annotations/13.0/*.jar')[0],
 ]+glob.glob(M+'org/jetbrains/kotlin/kotlin-daemon-embeddable/1.6.21/*.jar'))
ROOT=os.environ.get('PRUNE_ROOT','/work/main')
SRC=ROOT+'/src/main/java/'
def closure():
    out=[M+'org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar',
         M+'org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar',
         M+'org/jetbrains/kotlin/kotlin-android-extensions-runtime/1.6.21/kotlin-android-extensions-runtime-1.6.21.jar']
    for l in open(os.path.join(ROOT,'..','shared','notes','deps-closure.txt')):
        g,a,v,t=(l.strip().split(':')+['']*4)[:4]
        if t=='jar': out.append(M+g.replace('.','/')+f'/{a}/{v}/{a}-{v}.jar')
    return out
cp=closure()
cp.append(ROOT+'/target/classes')
RDIR=ROOT+'/target/generated-sources/r'
STUBS=ROOT+'/stubs'
rfiles=[os.path.join(d,f) for d,_,fs in os.walk(RDIR) for f in fs if f.endswith('.java')]
stubfiles=[os.path.join(d,f) for d,_,fs in os.walk(STUBS) for f in fs if f.endswith(('.java','.kt'))]
def allfiles():
    out=[]
    for d,_,fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt','.java')): out.append(os.path.relpath(os.path.join(d,f),SRC))
    return sorted(out)
os.chdir("/tmp"); cand=set(open(sys.argv[1]).read().split()) if len(sys.argv)>1 else set(allfiles())
excl_reason={}
ERR=re.compile(r'^(?:e: )?(/[^:]+\.(?:kt|java)):(?:\(?)(\d+)[:,]')
def kotlinc():
    kt=[SRC+f for f in cand if f.endswith('.kt')]
    if not kt: return []
    shutil.rmtree(W+'/kout',ignore_errors=True)
    args=['-no-stdlib','-no-reflect','-jvm-target','1.8','-Xnullability-annotations=@android.annotation:warn','-Xskip-metadata-version-check',
      '-cp',':'.join(cp+[M+'org/jetbrains/kotlin/kotlin-stdlib/1.6.21/kotlin-stdlib-1.6.21.jar']),'-d',W+'/kout','-nowarn','-Xplugin='+M+'org/jetbrains/kotlin/kotlin-android-extensions/1.6.21/kotlin-android-extensions-1.6.21.jar','-P','plugin:org.jetbrains.kotlin.android:package=com.ixlevio','-P','plugin:org.jetbrains.kotlin.android:variant=main;'+ROOT+'/src/main/res']
    args+=kt+[SRC+f for f in cand if f.endswith('.java')]+rfiles+stubfiles
    open(W+'/k.args','w').write('\n'.join('"%s"'%a if ' ' in a else a for a in args))
    r=subprocess.run(['java','-Xmx4g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+W+'/k.args'],capture_output=True,text=True)
    open(W+'/k.log','w').write(r.stdout+r.stderr)
    return r
def javac():
    jv=[SRC+f for f in cand if f.endswith('.java')]
    shutil.rmtree(W+'/jout',ignore_errors=True); os.makedirs(W+'/jout')
    args=['-proc:none','-Xmaxerrs','100000','-nowarn','-encoding','UTF-8','-cp',':'.join(cp+[W+'/kout',M+'org/jetbrains/kotlin/kotlin-stdlib/1.6.21/kotlin-stdlib-1.6.21.jar']),'-d',W+'/jout']+jv+rfiles+[f for f in stubfiles if f.endswith('.java')]
    open(W+'/j.args','w').write('\n'.join(args))
    r=subprocess.run(['javac','@'+W+'/j.args'],capture_output=True,text=True)
    open(W+'/j.log','w').write(r.stdout+r.stderr)
    return r
import collections
def clsfile(c):
    parts=c.split('.')
    for i in range(len(parts),0,-1):
        base=SRC+'/'.join(parts[:i])
        for ext in ('.kt','.java'):
            if os.path.exists(base+ext): return os.path.relpath(base+ext,SRC)
    # kotlin file with other name: grep
    name=parts[-1]
    pkgdir=SRC+'/'.join(parts[:-1])
    if os.path.isdir(pkgdir):
        for f in os.listdir(pkgdir):
            if f.endswith('.kt') and re.search(r'(class|interface|object)\s+'+name+r'\b',open(os.path.join(pkgdir,f)).read()):
                return os.path.relpath(os.path.join(pkgdir,f),SRC)
    return None
def errfiles(log):
    s=set()
    for m in re.finditer(r'^\s+class ([\w.]+), unresolved supertypes',log,re.M):
        f=clsfile(m.group(1))
        if f: s.add(f)
    for line in log.splitlines():
        m=re.match(r'^(?:e: )?(/\S+?\.(?:kt|java)):\s?\(?(\d+)',line)
        if m and ('error' in line or line.startswith('e: ')):
            p=m.group(1)
            if p.startswith(SRC): s.add(os.path.relpath(p,SRC))
            else: s.add(p)
    return s
rnd=0
if os.environ.get('ONCE'):
    r=kotlinc(); log=r.stdout+r.stderr
    if r.returncode==0:
        r=javac(); log=r.stdout+r.stderr
        print('kotlin OK; javac rc',r.returncode,'(errors in',W+'/j.log)')
    else: print('kotlin rc',r.returncode,'(errors in',W+'/k.log)')
    sys.exit(0)
while True:
    rnd+=1
    r=kotlinc()
    if r and r.returncode!=0:
        ef=errfiles(r.stdout+r.stderr)
        own=ef & cand
        other=ef-own
        print('round',rnd,'kotlin errors in',len(own),'files; other',list(other)[:5],flush=True)
        if not own:
            print((r.stdout+r.stderr)[-3000:]); break
        cand-=own; open(W+'/cand.txt','w').write('\n'.join(sorted(cand))+'\n'); continue
    r=javac()
    if r.returncode!=0 and not (errfiles(r.stdout+r.stderr) & cand)-set(os.environ.get('PRUNE_JAVAC_IGNORE','').split(',')):
        print('DONE (ignored javac errors)',len(cand)); break
    if r.returncode!=0:
        ef=errfiles(r.stdout+r.stderr)
        own=(ef & cand)-set(os.environ.get('PRUNE_JAVAC_IGNORE','').split(','))
        log=r.stdout+r.stderr
        for m in re.finditer(r'cannot access (\w+)',log):
            for f in list(cand):
                if f.endswith('.java') and (m.group(1) in open(SRC+f).read() or 'ViewDataBinding' in open(SRC+f).read()): own.add(f)
        print('round',rnd,'java errors in',len(own),'files',flush=True)
        if not own:
            print((r.stdout+r.stderr)[-3000:]); break
        cand-=own; continue
    print('DONE',len(cand)); break
open(W+'/cand.txt','w').write('\n'.join(sorted(cand))+'\n')
