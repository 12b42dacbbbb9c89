#!/usr/bin/env python3
"""Lists the layouts of src/main/res/layout whose views have no order (a dev helper, not part of the build).

Prints one line a fault: a LinearLayout of three or more views with no orientation, a match_parent view ahead of
others in a LinearLayout (the ones after it get 0 px), and three or more views with no place of their own in a
frame, relative, constraint or coordinator layout or a card (they lie on top of each other).
Run from the checkout: python3 tools/layout_lint.py [DIR]
"""
import glob, os, sys, xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
RELATIVE = ('below', 'above', 'toEndOf', 'toStartOf', 'toRightOf', 'toLeftOf', 'alignParentTop', 'alignParentBottom',
            'centerInParent', 'centerVertical', 'centerHorizontal', 'alignParentEnd', 'alignParentStart', 'alignTop',
            'alignBottom', 'alignBaseline')
HELPERS = ('Guideline', 'Group', 'Barrier', 'Flow', 'Layer')


def kind(e):
    return e.tag.split('.')[-1]


def placed(parent, view):
    if kind(parent) == 'RelativeLayout':
        return any(view.get(A + 'layout_' + r) for r in RELATIVE)
    if kind(parent) == 'ConstraintLayout':
        return kind(view) in HELPERS or any(n.startswith(P + 'layout_constraint') for n in view.attrib)
    return bool(view.get(A + 'layout_gravity') or view.get(P + 'layout_behavior'))


def faults(e, name):
    views = [v for v in e if v.tag not in ('requestFocus', 'tag')]
    if kind(e) in ('LinearLayout', 'LinearLayoutCompat'):
        if e.get(A + 'orientation') is None and len(views) >= 3:
            yield '%s: a LinearLayout of %d views with no orientation' % (name, len(views))
        size = A + ('layout_height' if e.get(A + 'orientation') == 'vertical' else 'layout_width')
        for v in views[:-1]:
            if v.get(size) == 'match_parent' and not v.get(A + 'layout_weight'):
                yield '%s: %s is match_parent ahead of others' % (name, v.get(A + 'id') or kind(v))
    if kind(e) in ('FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'CoordinatorLayout', 'CardView'):
        loose = [v.get(A + 'id') or kind(v) for v in views if not placed(e, v)]
        if len(loose) >= 3:
            yield '%s: %s lie unplaced in a %s' % (name, ', '.join(loose), kind(e))
    for v in views:
        yield from faults(v, name)


for path in sorted(glob.glob(os.path.join(sys.argv[1] if len(sys.argv) > 1 else 'src/main/res/layout', '*.xml'))):
    for fault in faults(ET.parse(path).getroot(), os.path.basename(path)):
        print(fault)
