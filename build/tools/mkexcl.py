#!/usr/bin/env python3
"""mkexcl.py OK_LIST: rewrites build/sources-excluded.txt so that exactly the files of OK_LIST are
built; keeps its header and its "Out for good" block; whole folders with no built file become
"folder/**"."""
import os, sys
root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
src = os.path.join(root, 'src', 'main', 'java')
excl_file = os.path.join(root, 'build', 'sources-excluded.txt')
ok = {os.path.relpath(l.strip(), src) for l in open(sys.argv[1]) if l.strip()}
text = open(excl_file).read()
head = text.split('# Not built yet:')[0] + '# Not built yet:\n'
forever = {l.strip() for l in head.split('# Out for good')[1].splitlines()[1:] if l.strip() and not l.startswith('#')}
dirs_with_ok = set()
for f in ok | forever:
    d = os.path.dirname(f)
    while d:
        dirs_with_ok.add(d)
        d = os.path.dirname(d)
out = []
def walk(rel):
    for e in sorted(os.listdir(os.path.join(src, rel))):
        p = os.path.join(rel, e) if rel else e
        if os.path.isdir(os.path.join(src, p)):
            if p in dirs_with_ok:
                walk(p)
            else:
                out.append(p + '/**')
        elif e.endswith(('.kt', '.java')) and p not in ok and p not in forever:
            out.append(p)
walk('')
open(excl_file, 'w').write(head + '\n'.join(out) + '\n')
print(f'{len(ok)} files built, {len(out)} exclude lines')
