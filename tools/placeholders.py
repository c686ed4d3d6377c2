#!/usr/bin/python3
# -*- coding: utf-8 -*-
"""Generates the placeholder assets of the desktop build into src/main/resources.

The art, sounds, font, particles and spine data of the game are not part of the repository.
This script makes plain stand-ins for every file the code loads (layout: PAK_ASSETS and the
team contract): solid shapes with a thin border in a colour by kind, button images carrying the
name the code gives the button, number strips carrying their glyphs, short beeps, a bitmap font
rendered from a Debian CJK font, one-emitter particle effects and spine stand-in json files.

Run with Debian's python (python3-pil) from anywhere:  /usr/bin/python3 tools/placeholders.py
Needs: sox with libsox-fmt-all (ogg/mp3 output), fonts-wqy-microhei.
Re-run it when new strings (font glyphs), buttons or number strips appear in the code.
"""
import colorsys
import hashlib
import json
import os
import re
import shutil
import subprocess
import sys
import tempfile

from PIL import Image, ImageDraw, ImageFont

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_DIRS = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs')]
OUT = os.path.join(ROOT, 'src', 'main', 'resources')
PAK = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'selrelio', 'gdxgame', 'core', 'assets',
				   'PAK_ASSETS.java')
TTF = '/usr/share/fonts/truetype/wqy/wqy-microhei.ttc'
SW, SH = 848, 480
FONT_PX = 22

# --------------------------------------------------------------------------------------------
# Java source scanning
# --------------------------------------------------------------------------------------------

def java_files():
	for d in SRC_DIRS:
		for dp, dn, fn in os.walk(d):
			dn.sort()
			for f in sorted(fn):
				if f.endswith('.java'):
					yield os.path.join(dp, f)


def strip_comments(s):
	"""Blanks comments, keeps string and char literals and the line structure."""
	out = []
	i, n = 0, len(s)
	while i < n:
		c = s[i]
		if s.startswith('//', i):
			j = s.find('\n', i)
			j = n if j < 0 else j
			out.append(' ' * (j - i))
			i = j
		elif s.startswith('/*', i):
			j = s.find('*/', i + 2)
			j = n if j < 0 else j + 2
			out.append(re.sub(r'[^\n]', ' ', s[i:j]))
			i = j
		elif c in '"\'':
			j = i + 1
			while j < n and s[j] != c:
				j += 2 if s[j] == '\\' else 1
			out.append(s[i:j + 1])
			i = j + 1
		else:
			out.append(c)
			i += 1
	return ''.join(out)


STR_RE = re.compile(r'"((?:[^"\\\n]|\\.)*)"')


def unescape(lit):
	def rep(m):
		e = m.group(1)
		if e[0] == 'u':
			return chr(int(e.lstrip('u')[:4], 16))
		return {'n': '\n', 't': '\t', 'r': '\r', 'b': '\b', 'f': '\f'}.get(e, e)
	return re.sub(r'\\(u+[0-9a-fA-F]{4}|.)', rep, lit)


def split_args(s, start):
	"""Top-level arguments of the call whose '(' ends just before start."""
	depth, args, cur, i, instr = 0, [], '', start, None
	while i < len(s):
		c = s[i]
		if instr:
			cur += c
			if c == '\\':
				cur += s[i + 1]
				i += 2
				continue
			if c == instr:
				instr = None
		elif c in '"\'':
			instr = c
			cur += c
		elif c in '([{':
			depth += 1
			cur += c
		elif c in ')]}':
			if depth == 0:
				args.append(re.sub(r'\s+', ' ', cur.strip()))
				return args
			depth -= 1
			cur += c
		elif c == ',' and depth == 0:
			args.append(re.sub(r'\s+', ' ', cur.strip()))
			cur = ''
		else:
			cur += c
		i += 1
	return args


def read_pak():
	s = open(PAK, encoding='utf-8').read()

	def arr(name):
		i = s.index('String[] ' + name + ' =')
		return re.findall(r'"([^"]+)"', s[i:s.index('}', i)])
	i = s.index('packNameStr =')
	packs = [(int(a), int(b), p) for a, b, p in
			 re.findall(r'\{"(\d+)","(\d+)","(\w+)"\}', s[i:s.index('} ;', i)])]
	return {
		'images': arr('imageNameStr'), 'packs': packs,
		'gameParticle': arr('GAMEPARTICLE_NAME'), 'uiParticle': arr('UIPARTICLE_NAME'),
		'sound': arr('SOUND_NAME'), 'spine': arr('SPINE_NAME'),
	}


class Scan:
	"""What the code does with images, spine animations and strings."""

	def __init__(self, images):
		self.images = images
		self.button_names = {}   # image index -> [names in order]
		self.num_extras = {}     # image index -> [extra strings in order]
		self.anims = []          # animation names (setAnimation/addAnimation)
		self.chars = set()       # non-ASCII characters of string literals
		for path in java_files():
			raw = open(path, encoding='utf-8').read()
			src = strip_comments(raw)
			for m in STR_RE.finditer(src):
				for ch in unescape(m.group(1)):
					if ord(ch) > 126:
						self.chars.add(ch)
			if path == PAK:
				continue
			self.scan_file(src)

	def scan_file(self, src):
		ints = {}
		for m in re.finditer(r'\b(\w+)\s*=\s*(\d+)\s*;', src):
			if m.group(2) != '0':    # 'int x = 0;' is a start value, not an image
				ints.setdefault(m.group(1), []).append(int(m.group(2)))
		for m in re.finditer(r'\b(\w+)\s*(?:\[\s*\])?\s*=\s*(?:new\s+int\s*\[\s*\]\s*)?\{([\d\s,]+)\}', src):
			ints.setdefault(m.group(1), []).extend(int(x) for x in m.group(2).split(',') if x.strip())
		for m in re.finditer(r'(\w+)\s*\[\s*\d+\s*\]\s*=\s*(\d+)\s*;', src):
			ints.setdefault(m.group(1), []).append(int(m.group(2)))
		for m in re.finditer(r'new\s+(MyImgButton|MyImage|GNumSprite)\s*\(', src):
			kind = m.group(1)
			args = split_args(src, m.end())
			if not args:
				continue
			idx = self.resolve(args[0], ints)
			if kind == 'MyImgButton' and len(args) >= 5:
				self.add(self.button_names, idx, literal_text(args[3]))
			elif kind == 'MyImage' and len(args) == 6 and 'enabled' in args[5]:
				self.add(self.button_names, idx, literal_text(args[3]))
			elif kind == 'GNumSprite':
				extra = ''
				if len(args) == 5:
					lm = STR_RE.fullmatch(args[2])
					extra = unescape(lm.group(1)) if lm else ''
				self.add(self.num_extras, idx, extra)
		for m in re.finditer(r'\.(?:setAnimation|addAnimation)\s*\(', src):
			args = split_args(src, m.end())
			if len(args) >= 2:
				lm = STR_RE.fullmatch(args[1])
				name = unescape(lm.group(1)) if lm else None
				if not lm and re.fullmatch(r'State\.(\w+)\.name\(\)', args[1]):
					name = re.fullmatch(r'State\.(\w+)\.name\(\)', args[1]).group(1)
				if name and name not in self.anims:
					self.anims.append(name)

	@staticmethod
	def add(d, idx, v):
		for i in idx:
			d.setdefault(i, []).append(v)

	def resolve(self, e, ints):
		"""Image indices an argument expression can stand for."""
		e = e.strip()
		while e.startswith('(') and e.endswith(')') and split_args(e, 1) == [e[1:-1].strip()]:
			e = e[1:-1].strip()
		m = re.fullmatch(r'MyAssetsTools\s*\.\s*getRegion\s*\((.*)\)', e)
		if m:
			return self.resolve(m.group(1), ints)
		if re.fullmatch(r'\d+', e):
			return [int(e)]
		m = STR_RE.fullmatch(e)
		if m:
			n = unescape(m.group(1))
			return [self.images.index(n)] if n in self.images else []
		m = re.fullmatch(r'(?:PAK_ASSETS\.)?imageNameStr\s*\[\s*(\d+)\s*\]', e)
		if m:
			return [int(m.group(1))]
		t = ternary(e)
		if t:
			return self.resolve(t[0], ints) + self.resolve(t[1], ints)
		m = re.fullmatch(r'(\w+)(?:\s*\[.*\])?', e)
		if m and m.group(1) in ints:
			return [i for i in ints[m.group(1)] if 0 <= i < len(self.images)]
		return []


def ternary(e):
	"""(then, else) of a top-level 'c ? a : b', or None."""
	depth, q, instr = 0, -1, None
	for i, c in enumerate(e):
		if instr:
			if c == instr and e[i - 1] != '\\':
				instr = None
		elif c in '"\'':
			instr = c
		elif c in '([{':
			depth += 1
		elif c in ')]}':
			depth -= 1
		elif depth == 0 and c == '?' and q < 0:
			q = i
		elif depth == 0 and c == ':' and q >= 0:
			return e[q + 1:i], e[i + 1:]
	return None


def literal_text(e):
	"""The literal parts of a name expression: '"giftBuy"+giftType' -> 'giftBuy'."""
	return ''.join(unescape(m.group(1)) for m in STR_RE.finditer(e)).strip()


# --------------------------------------------------------------------------------------------
# Image sizes (from the call sites) and kinds
# --------------------------------------------------------------------------------------------
# index: (width, height, kind). kind: bg, panel, button, icon, title, label, bar, num.
# Numbers come from where the code puts the image (anchor point, neighbours, clip rectangles).
SIZES = {
	29: (848, 480, 'bg'), 30: (848, 480, 'bg'),                       # bgsky: lucky draw screen
	31: (50, 50, 'button'),                                             # fail "X" at 748,55 top-left
	33: (60, 60, 'button'),                                             # close/cancel at 645,110
	35: (200, 70, 'button'),                                            # startgame
	43: (140, 54, 'button'), 46: (140, 54, 'button'),
	47: (150, 54, 'button'), 48: (150, 54, 'button'),
	49: (150, 54, 'button'), 50: (150, 54, 'button'), 51: (150, 54, 'button'), 77: (150, 54, 'button'),
	57: (140, 54, 'button'), 58: (140, 54, 'button'),
	59: (180, 70, 'button'), 60: (180, 70, 'button'), 83: (180, 70, 'button'),
	65: (220, 56, 'button'), 66: (220, 56, 'button'), 67: (220, 56, 'button'),  # pause menu, 70 apart
	68: (150, 54, 'button'), 69: (150, 54, 'button'), 71: (150, 54, 'button'), 78: (150, 54, 'button'),
	80: (150, 54, 'button'), 81: (150, 54, 'button'),
	129: (26, 26, 'icon'), 156: (26, 24, 'icon'), 157: (22, 20, 'icon'),  # diamond, heart frame, heart
	209: (30, 200, 'icon'),                                             # rope
	210: (64, 64, 'button'), 211: (64, 64, 'button'),
	250: (240, 50, 'title'), 251: (100, 100, 'panel'), 252: (130, 40, 'panel'), 263: (100, 100, 'panel'),
	269: (640, 400, 'panel'),                                           # notice background at 424,230
	272: (800, 420, 'panel'),                                           # pet/shop/magic dialog at 424,260
	284: (500, 300, 'panel'), 346: (500, 300, 'panel'),
	280: (200, 70, 'label'), 283: (200, 70, 'label'), 290: (200, 70, 'label'), 293: (200, 70, 'label'),
	297: (200, 70, 'label'), 300: (200, 70, 'label'), 303: (200, 70, 'label'), 305: (200, 70, 'label'),
	311: (200, 70, 'label'), 312: (200, 70, 'label'), 313: (200, 70, 'label'), 321: (200, 70, 'label'),
	322: (200, 70, 'label'),
	281: (170, 50, 'label'), 291: (170, 50, 'label'), 294: (170, 50, 'label'), 301: (170, 50, 'label'),
	285: (420, 60, 'label'), 286: (110, 110, 'icon'), 306: (110, 110, 'icon'),
	287: (50, 50, 'button'), 288: (50, 50, 'button'), 307: (50, 50, 'button'),
	295: (150, 54, 'button'),
	308: (100, 80, 'button'), 309: (100, 80, 'button'), 310: (100, 80, 'button'),
	319: (90, 90, 'button'), 320: (90, 90, 'button'), 324: (90, 90, 'button'), 344: (90, 90, 'button'),
	326: (150, 54, 'button'), 334: (150, 54, 'button'), 342: (150, 54, 'button'), 343: (150, 54, 'button'),
	327: (220, 40, 'label'), 331: (340, 200, 'panel'), 332: (110, 30, 'label'), 333: (130, 40, 'label'),
	335: (140, 100, 'panel'), 336: (110, 40, 'button'), 339: (110, 36, 'button'), 347: (220, 260, 'panel'),
	349: (240, 50, 'title'), 350: (240, 50, 'title'), 351: (400, 40, 'label'), 353: (100, 100, 'panel'),
	354: (240, 50, 'title'), 363: (240, 50, 'title'), 366: (240, 50, 'title'),
	355: (130, 50, 'button'), 362: (130, 50, 'button'), 364: (130, 50, 'button'), 365: (130, 50, 'button'),
	356: (36, 22, 'label'), 357: (36, 22, 'label'),                     # OFF / ON texts
	358: (104, 34, 'bar'), 359: (104, 34, 'panel'),                     # switch tracks (knob moves 52)
	368: (50, 34, 'button'), 369: (170, 40, 'button'),
	360: (170, 40, 'label'), 361: (170, 40, 'label'), 367: (480, 230, 'panel'),
	379: (318, 318, 'icon'), 380: (318, 318, 'icon'),                   # wheel at 265,117 top-left
	382: (376, 376, 'panel'),                                           # wheel base at 236,88 top-left
	383: (176, 200, 'button'), 384: (176, 200, 'button'),               # 336,182 top-left = 424,282 centre
	385: (60, 120, 'icon'), 387: (160, 60, 'button'), 389: (436, 60, 'title'), 393: (50, 50, 'button'),
	394: (320, 90, 'panel'),
	395: (110, 44, 'button'), 396: (110, 44, 'button'), 397: (110, 44, 'button'),
	400: (110, 56, 'label'), 403: (110, 56, 'label'),
	404: (50, 50, 'icon'), 405: (50, 50, 'icon'), 406: (50, 50, 'icon'), 407: (50, 50, 'icon'),
	408: (50, 50, 'icon'), 409: (50, 50, 'icon'),
	411: (420, 110, 'panel'), 412: (420, 110, 'panel'), 413: (420, 110, 'panel'), 414: (420, 110, 'panel'),
	415: (320, 90, 'panel'),
	418: (240, 50, 'title'), 421: (240, 50, 'title'), 422: (240, 50, 'title'), 423: (240, 50, 'title'),
	419: (400, 40, 'label'), 420: (100, 100, 'button'),
	433: (240, 50, 'title'), 434: (420, 60, 'panel'), 439: (130, 44, 'button'),
	435: (460, 200, 'panel'), 436: (460, 200, 'panel'), 437: (460, 200, 'panel'), 438: (460, 200, 'panel'),
	440: (460, 200, 'panel'), 570: (460, 200, 'panel'), 617: (460, 200, 'panel'),
	455: (240, 50, 'title'), 456: (130, 130, 'icon'),
	479: (500, 300, 'panel'), 480: (500, 300, 'panel'),
	481: (160, 250, 'panel'), 482: (160, 250, 'panel'),                 # pet cards, 180 apart
	483: (20, 20, 'icon'), 484: (70, 70, 'icon'), 485: (70, 70, 'icon'),
	486: (120, 16, 'label'), 487: (120, 16, 'label'), 457: (120, 16, 'label'), 458: (120, 16, 'label'),
	459: (120, 16, 'label'), 460: (120, 16, 'label'), 461: (120, 16, 'label'),
	370: (80, 80, 'button'), 371: (40, 40, 'icon'), 372: (26, 26, 'on'),  # inferno map: level, lock, star
	424: (90, 90, 'button'), 425: (90, 90, 'icon'),                     # general map: open, locked level
	426: (26, 26, 'on'), 427: (26, 26, 'off'),                         # general map: star won, star empty
	488: (560, 340, 'panel'),                                           # common dialog at 424,210
	489: (240, 50, 'title'), 502: (240, 50, 'title'),
	490: (100, 44, 'button'), 491: (150, 36, 'panel'), 492: (150, 36, 'panel'), 493: (150, 36, 'panel'),
	494: (30, 30, 'button'), 497: (60, 44, 'button'), 499: (40, 18, 'label'), 500: (500, 120, 'panel'),
	511: (300, 40, 'label'), 514: (30, 30, 'icon'), 515: (40, 40, 'icon'), 516: (40, 40, 'icon'),
	517: (380, 120, 'panel'), 518: (380, 120, 'panel'),
	519: (160, 60, 'button'),
	520: (145, 15, 'bar'),                                              # setClip(345, 305, 145, 15)
	521: (190, 18, 'bar'), 523: (190, 18, 'bar'), 522: (198, 26, 'panel'),  # bar 330,354 in 326,350
	525: (300, 60, 'title'), 526: (200, 40, 'label'), 529: (500, 6, 'bar'), 531: (200, 40, 'label'),
	533: (600, 300, 'panel'), 534: (200, 40, 'label'), 535: (200, 40, 'label'), 536: (200, 40, 'label'),
	537: (400, 80, 'panel'), 541: (500, 120, 'title'), 552: (500, 120, 'title'), 542: (100, 100, 'icon'),
	547: (24, 24, 'icon'), 548: (24, 24, 'icon'),
	549: (80, 80, 'icon'), 550: (80, 80, 'icon'), 551: (80, 80, 'icon'),
	553: (50, 80, 'button'), 554: (50, 80, 'button'), 555: (120, 80, 'icon'), 556: (240, 50, 'title'),
	557: (180, 260, 'panel'), 558: (180, 260, 'panel'), 559: (180, 260, 'panel'),
	560: (140, 44, 'button'), 561: (20, 20, 'icon'),
	562: (140, 30, 'label'), 563: (140, 30, 'label'), 564: (140, 30, 'label'),
	571: (400, 60, 'title'), 574: (400, 60, 'title'),
	575: (300, 300, 'icon'), 576: (300, 300, 'icon'), 579: (100, 100, 'panel'),
	619: (520, 100, 'panel'),
	620: (90, 70, 'button'), 621: (90, 70, 'button'), 622: (90, 70, 'button'), 623: (90, 70, 'button'),
	624: (90, 70, 'button'),
	628: (120, 40, 'panel'), 630: (138, 140, 'icon'), 631: (320, 60, 'panel'), 632: (48, 48, 'icon'),
	633: (140, 50, 'label'), 634: (140, 50, 'label'), 635: (140, 50, 'label'),
	636: (28, 20, 'icon'), 637: (28, 20, 'icon'),
	638: (320, 10, 'panel'), 639: (320, 8, 'bar'),                      # claw-round HP bar, y 2-20
	641: (80, 80, 'icon'), 643: (300, 60, 'label'), 644: (200, 60, 'label'),
}
# Digit cell (width, height) of the number strips, by how big the number is shown.
NUM_CELL = {443: (28, 38), 512: (26, 36), 513: (26, 36), 452: (24, 32), 441: (24, 32),
			496: (14, 20), 498: (11, 16), 629: (20, 28), 448: (16, 22), 338: (14, 20), 386: (20, 28)}
# Defaults for the images no call site sizes, by pack.
PACK_DEFAULT = {
	'activeValue': (64, 64, 'icon'), 'button': (130, 50, 'button'), 'character': (80, 80, 'icon'),
	'cover': (110, 70, 'button'), 'equipment': (80, 80, 'icon'), 'fabao': (80, 80, 'icon'),
	'frag': (480, 300, 'panel'), 'gift': (200, 70, 'label'), 'guanggao': (120, 60, 'label'),
	'head': (100, 100, 'icon'), 'helpAndAbout': (130, 50, 'label'), 'infernoMap': (100, 100, 'icon'),
	'jchd': (100, 60, 'label'), 'jiaoxue': (420, 110, 'panel'), 'licai': (80, 80, 'icon'),
	'lucKDraw': (240, 50, 'title'), 'normalMap': (100, 100, 'icon'), 'notice': (460, 200, 'panel'),
	'number': (0, 0, 'num'), 'pet': (110, 110, 'icon'), 'public': (120, 50, 'label'),
	'rankingList': (100, 50, 'label'), 'resurrection': (160, 60, 'label'),
	'settlement': (200, 50, 'label'), 'shop': (100, 100, 'icon'), 'signIn': (120, 60, 'label'),
	'tihuan': (200, 70, 'label'), 'treasureHunt': (180, 70, 'button'), 'treasureIcon': (70, 70, 'icon'),
	'xiaomi': (500, 320, 'panel'), 'zhanshi': (90, 70, 'button'), 'zhuabaoxiang': (80, 60, 'icon'),
}
BG_PACKS = ('bg10', 'bg3', 'bg4', 'bg7', 'bg8', 'bg9')   # run parallax: layer 0 sky, 1 far, 2 near
GIFT_PANELS = (279, 282, 289, 292, 296, 299, 302, 304, 314, 315, 316, 317, 318, 567, 615)
for _i in GIFT_PANELS:
	SIZES[_i] = (500, 320, 'panel')                                 # gift panels at 424,210
for _i in range(503, 511):
	SIZES[_i] = (100, 100, 'icon')                                  # shop13..shop23: shop goods, prizes

# Tables of MyUITools (indexed through arrays, so no call site names them)
for _i in (467, 468, 469, 470, 471, 472):
	SIZES[_i] = (150, 150, 'icon')                                  # petInset: pet pictures
for _i in (457, 458, 459, 460, 461, 462, 97, 99, 100, 101, 102):
	SIZES[_i] = (110, 36, 'label')                                  # petName, roleName: name plates
for _i in (463, 464, 465, 466, 254, 255, 256, 257, 258, 92, 93, 94, 95, 96):
	SIZES[_i] = (50, 28, 'label')                                   # petLevel, magicLev, roleLev badges
for _i in (147, 151, 152, 153, 162, 166, 173, 178):
	SIZES[_i] = (80, 80, 'icon')                                    # headRoleID, roleBelong: role heads


def hcol(name, salt=''):
	return int(hashlib.md5((salt + name).encode()).hexdigest()[:8], 16) / 0xffffffff


def rgb(h, s, v, a=255):
	r, g, b = colorsys.hsv_to_rgb(h % 1.0, s, v)
	return (int(r * 255), int(g * 255), int(b * 255), a)


_fonts = {}


def font(px):
	if px not in _fonts:
		_fonts[px] = ImageFont.truetype(TTF, px)
	return _fonts[px]


def fit_text(d, text, w, h, maxpx, minpx=8):
	px = int(min(maxpx, h * 0.6))
	while px >= minpx:
		f = font(px)
		b = d.textbbox((0, 0), text, font=f)
		if b[2] - b[0] <= w and b[3] - b[1] <= h:
			return f, b
		px -= 1
	return None, None


def draw_label(d, box, text, fill, stroke=None, maxpx=22, where='c'):
	x0, y0, x1, y1 = box
	w, h = x1 - x0, y1 - y0
	if w < 16 or h < 8 or not text:
		return
	f, b = fit_text(d, text, w - 6, h - 4, maxpx)
	if f is None:
		return
	tw, th = b[2] - b[0], b[3] - b[1]
	if where == 'c':
		x, y = x0 + (w - tw) / 2 - b[0], y0 + (h - th) / 2 - b[1]
	else:  # top-left corner
		x, y = x0 + 6 - b[0], y0 + 4 - b[1]
	kw = {'stroke_width': 1, 'stroke_fill': stroke} if stroke else {}
	d.text((x, y), text, font=f, fill=fill, **kw)


def make_shape(w, h, kind, name, word):
	"""One solid shape with a thin border, coloured by kind, with its word."""
	im = Image.new('RGBA', (w, h), (0, 0, 0, 0))
	d = ImageDraw.Draw(im)
	t = hcol(name)
	box = (0, 0, w - 1, h - 1)
	if kind == 'bg':
		fill, line = rgb(0.55 + 0.2 * t, 0.5, 0.22), rgb(0.55 + 0.2 * t, 0.4, 0.5)
		d.rectangle(box, fill=fill, outline=line, width=2)
		draw_label(d, (0, 0, min(w, 240), min(h, 40)), word, (200, 200, 210, 255), where='tl', maxpx=18)
		return im
	if kind == 'panel':
		fill, line = rgb(0.55 + 0.15 * t, 0.35, 0.5), rgb(0.12, 0.25, 0.9)
		d.rounded_rectangle(box, radius=min(12, w // 4, h // 4), fill=fill, outline=line,
							width=2 if min(w, h) > 12 else 1)
		if h >= 30:
			draw_label(d, (0, 0, w, min(h, 34)), word, (235, 235, 240, 255), where='tl', maxpx=16)
		return im
	if kind == 'button':
		fill, line = rgb(0.10 + 0.25 * t, 0.65, 1.0), (60, 40, 10, 255)
		d.rounded_rectangle(box, radius=min(w, h) // 3, fill=fill, outline=line, width=2)
		draw_label(d, (0, 0, w, h), word, (25, 20, 10, 255), maxpx=24)
		return im
	if kind in ('title', 'label'):
		# dark, so the white and yellow texts the code lays over labels stay readable
		fill, line = rgb(0.07 + 0.06 * t, 0.45, 0.38), (230, 190, 120, 255)
		d.rounded_rectangle(box, radius=min(w, h) // 4, fill=fill, outline=line,
							width=2 if min(w, h) > 12 else 1)
		draw_label(d, (0, 0, w, h), word, (170, 160, 150, 255), maxpx=24)
		return im
	if kind == 'bar':
		d.rectangle(box, fill=rgb(0.3 + 0.1 * t, 0.8, 0.85), outline=(20, 60, 20, 255), width=1)
		return im
	if kind in ('on', 'off'):  # a state pair: gold when won, grey when not
		d.ellipse(box, fill=(250, 200, 30, 255) if kind == 'on' else (110, 110, 120, 255), outline=(255, 255, 255, 255))
		return im
	# icon
	fill, line = rgb(0.75 + 0.2 * t, 0.55, 0.8), (250, 250, 255, 255)
	if 0.7 < w / h < 1.4:
		d.ellipse(box, fill=fill, outline=line, width=2 if min(w, h) > 20 else 1)
	else:
		d.rounded_rectangle(box, radius=min(w, h) // 4, fill=fill, outline=line, width=1)
	draw_label(d, (w * 0.1, h * 0.2, w * 0.9, h * 0.8), word, (255, 255, 255, 255), stroke=(30, 10, 40),
			   maxpx=16)
	return im


def make_strip(cw, ch, glyphs, yellow):
	"""Number strip: equal-width cells, one glyph each."""
	im = Image.new('RGBA', (cw * len(glyphs), ch), (0, 0, 0, 0))
	d = ImageDraw.Draw(im)
	col = (255, 220, 60, 255) if yellow else (255, 255, 255, 255)
	f = font(max(8, int(ch * 0.9)))
	for k, g in enumerate(glyphs):
		b = d.textbbox((0, 0), g, font=f, stroke_width=1)
		x = k * cw + (cw - (b[2] - b[0])) / 2 - b[0]
		y = (ch - (b[3] - b[1])) / 2 - b[1]
		d.text((x, y), g, font=f, fill=col, stroke_width=1, stroke_fill=(40, 30, 20, 255))
	return im


def make_bg_layer(name, layer):
	"""Run backgrounds: layer 0 fills the screen; layers 1 and 2 are bands at the bottom over a
	transparent top, so that stacked parallax layers all show."""
	t = hcol(name[:-1])
	im = Image.new('RGBA', (SW, SH), (0, 0, 0, 0))
	d = ImageDraw.Draw(im)
	if layer == 0:
		d.rectangle((0, 0, SW - 1, SH - 1), fill=rgb(0.58 + 0.2 * t, 0.5, 0.3), outline=rgb(0.6, 0.3, 0.6),
					width=2)
		draw_label(d, (0, 0, 240, 40), name, (200, 200, 210, 255), where='tl', maxpx=18)
	elif layer == 1:
		d.rectangle((0, 240, SW - 1, SH - 1), fill=rgb(0.35 + 0.2 * t, 0.45, 0.35),
					outline=rgb(0.35, 0.3, 0.6), width=2)
	else:
		d.rectangle((0, 380, SW - 1, SH - 1), fill=rgb(0.08 + 0.1 * t, 0.5, 0.4),
					outline=rgb(0.1, 0.3, 0.7), width=2)
	return im


# --------------------------------------------------------------------------------------------
# Atlas writing
# --------------------------------------------------------------------------------------------

def pack_regions(items, maxw=2048, pad=2):
	"""Shelf packer. items: [(name, Image)] -> (page Image, [(name, x, y, w, h)])."""
	order = sorted(items, key=lambda it: (-it[1].size[1], -it[1].size[0], it[0]))
	x = y = shelf = 0
	placed = []
	area = sum((im.size[0] + pad) * (im.size[1] + pad) for _, im in items)
	width = max(max(im.size[0] for _, im in items) + 2 * pad, min(maxw, int((area * 1.2) ** 0.5)), 16)
	for n, im in order:
		w, h = im.size
		if x + w + pad > width and x > 0:
			x, y, shelf = 0, y + shelf + pad, 0
		placed.append((n, x + pad, y + pad, w, h, im))
		x += w + pad
		shelf = max(shelf, h)
	pw = max(p[1] + p[3] for p in placed) + pad
	ph = y + shelf + 2 * pad
	pw, ph = (pw + 3) // 4 * 4, (ph + 3) // 4 * 4
	page = Image.new('RGBA', (pw, ph), (0, 0, 0, 0))
	for n, px, py, w, h, im in placed:
		page.paste(im, (px, py))
	return page, [p[:5] for p in sorted(placed, key=lambda p: p[0])]


def save_png(im, path, colors=64):
	q = im.quantize(colors=colors, method=Image.Quantize.FASTOCTREE, dither=Image.Dither.NONE)
	q.save(path, optimize=True)


def write_atlas(folder, stem, items, colors=64):
	page, regions = pack_regions(items)
	os.makedirs(folder, exist_ok=True)
	save_png(page, os.path.join(folder, stem + '.png'), colors)
	lines = ['', stem + '.png', 'size: %d,%d' % page.size, 'format: RGBA8888', 'filter: Linear,Linear',
			 'repeat: none']
	for n, x, y, w, h in regions:
		lines += [n, '  rotate: false', '  xy: %d, %d' % (x, y), '  size: %d, %d' % (w, h),
				  '  orig: %d, %d' % (w, h), '  offset: 0, 0', '  index: -1']
	with open(os.path.join(folder, stem + '.atlas'), 'w', newline='\n') as fo:
		fo.write('\n'.join(lines) + '\n')


# --------------------------------------------------------------------------------------------
# 1 + 2: image packs and loose images
# --------------------------------------------------------------------------------------------

def gen_images(pak, scan):
	images = pak['images']
	made = {}
	for start, end, pack in pak['packs']:
		items = []
		for i in range(start, end):
			base = os.path.splitext(images[i])[0]
			items.append((base, image_for(i, pack, images, scan)))
		write_atlas(os.path.join(OUT, 'pack'), pack, items)
		made[pack] = len(items)
	loose = os.path.join(OUT, 'image')
	os.makedirs(loose, exist_ok=True)
	for i in range(pak['packs'][-1][1], len(images)):
		fn = images[i]
		base = os.path.splitext(fn)[0]
		if fn == 'black.png':
			# Hint frame over the 60x60 tutorial hole: a black square outline, clear inside, so
			# the button under the hole stays visible.
			im = Image.new('RGBA', (60, 60), (0, 0, 0, 0))
			ImageDraw.Draw(im).rectangle((0, 0, 59, 59), outline=(0, 0, 0, 255), width=4)
		elif fn == 'qblq.png':
			im = make_shape(150, 54, 'button', base, word_for(i, base, scan))
		elif fn == 'zhonggao.png':
			im = make_shape(SW, SH, 'bg', base, base)
			d = ImageDraw.Draw(im)
			d.rounded_rectangle((224, 140, 624, 300), radius=20, fill=(60, 90, 140, 255),
								outline=(230, 200, 120, 255), width=3)
			draw_label(d, (224, 140, 624, 300), 'GAME', (240, 230, 200, 255), maxpx=72)
		else:
			im = make_shape(SW, SH, 'bg', base, base)
		path = os.path.join(loose, fn)
		if fn.endswith('.jpg'):
			im.convert('RGB').save(path, quality=60, optimize=True)
		else:
			save_png(im, path, 32)
	return made


def word_for(i, base, scan):
	names = [n for n in scan.button_names.get(i, []) if n]
	if not names:
		return base
	return max(names, key=lambda n: (names.count(n), -names.index(n)))


def image_for(i, pack, images, scan):
	base = os.path.splitext(images[i])[0]
	if pack in BG_PACKS:
		return make_bg_layer(base, int(base[-1]))
	if i in scan.num_extras or pack == 'number':
		glyphs = list('0123456789')
		for extra in scan.num_extras.get(i, []):
			for k, c in enumerate(extra):     # first use of cell 10+k decides its glyph
				if len(glyphs) <= 10 + k:
					glyphs.append(c)
		cw, ch = NUM_CELL.get(i, (18, 24))
		return make_strip(cw, ch, glyphs, yellow=(i % 2 == 0))
	if base in ('cover13', 'bg2'):
		return make_shape(SW, SH, 'bg', base, base)
	if i in SIZES:
		w, h, kind = SIZES[i]        # a touchable text panel (MyImage, Touchable.enabled) stays a panel
	else:
		w, h, kind = PACK_DEFAULT.get(pack, (80, 80, 'icon'))
		if i in scan.button_names:
			kind = 'button'
	word = word_for(i, base, scan) if kind == 'button' else base
	return make_shape(w, h, kind, base, word)


# --------------------------------------------------------------------------------------------
# 3 + 8: texture atlases and the mapObjects animation table
# --------------------------------------------------------------------------------------------
MAP_OBJECTS = [  # name, w, h, shape, colour
	('054', 140, 140, 'rect', (80, 160, 230)),     # tutorial: right-corner picture (708,340 top-left)
	('056', 140, 140, 'rect', (230, 150, 70)),     # tutorial: left-corner picture (0,340 top-left)
	('coin', 32, 32, 'ellipse', (250, 210, 40)),
	('obstacle_low', 60, 50, 'rect', (200, 60, 50)),     # jump over it
	('obstacle_high', 60, 200, 'rect', (150, 40, 160)),  # squat under it
	('box', 64, 56, 'rect', (170, 110, 40)),             # treasure box
	('role', 60, 90, 'ellipse', (60, 200, 120)),         # the running role
	('ground', 128, 40, 'rect', (110, 80, 50)),
]


def particle_image(col):
	im = Image.new('RGBA', (32, 32), (0, 0, 0, 0))
	d = ImageDraw.Draw(im)
	for r in range(15, 0, -1):
		a = int(255 * (1 - r / 16.0) ** 0.8)
		d.ellipse((16 - r, 16 - r, 15 + r, 15 + r), fill=col + (a,))
	return im


def gen_texture_atlases():
	folder = os.path.join(OUT, 'textureAtlas')
	write_atlas(folder, 'gameParticle', [('particle', particle_image((255, 255, 255)))], 32)
	write_atlas(folder, 'uiParticle', [('particle', particle_image((255, 255, 255)))], 32)
	items = []
	for n, w, h, shape, col in MAP_OBJECTS:
		im = Image.new('RGBA', (w, h), (0, 0, 0, 0))
		d = ImageDraw.Draw(im)
		box = (0, 0, w - 1, h - 1)
		if shape == 'ellipse':
			d.ellipse(box, fill=col + (255,), outline=(255, 255, 255, 255), width=2)
		else:
			d.rectangle(box, fill=col + (255,), outline=(255, 255, 255, 255), width=2)
		draw_label(d, (0, 0, w, h), n, (20, 20, 20, 255), maxpx=20)
		items.append((n, im))
	write_atlas(folder, 'mapObjects', items, 64)
	anim = {n: {'frames': [n], 'frameDuration': 0.1} for n, *_ in MAP_OBJECTS}
	os.makedirs(os.path.join(OUT, 'animation'), exist_ok=True)
	with open(os.path.join(OUT, 'animation', 'mapObjects.json'), 'w', newline='\n') as fo:
		json.dump(anim, fo, indent='\t')
		fo.write('\n')
	return [n for n, *_ in MAP_OBJECTS]


# --------------------------------------------------------------------------------------------
# 4: particle effects (libGDX ParticleEmitter text format, one emitter)
# --------------------------------------------------------------------------------------------
CONTINUOUS = re.compile(r'button|anniu|finger|zanting|bglight|chongwu_bg|bgpoint|frame', re.I)


def value(active=None, low=(0, 0), high=(0, 0), relative=False, scaling=(1.0,), timeline=(0.0,),
		  independent=None):
	out = []
	if active is not None:
		out.append('active: ' + str(active).lower())
	out += ['lowMin: %.1f' % low[0], 'lowMax: %.1f' % low[1], 'highMin: %.1f' % high[0],
			'highMax: %.1f' % high[1], 'relative: ' + str(relative).lower(),
			'scalingCount: %d' % len(scaling)]
	out += ['scaling%d: %s' % (k, repr(float(v))) for k, v in enumerate(scaling)]
	out += ['timelineCount: %d' % len(timeline)]
	out += ['timeline%d: %s' % (k, repr(float(v))) for k, v in enumerate(timeline)]
	if independent is not None:
		out.append('independent: ' + str(independent).lower())
	return out


def particle_text(name):
	t = hcol(name, 'p')
	countdown = name == 'countdown.px'
	duration = 3000.0 if countdown else 500.0 + round(t * 5) * 100
	continuous = bool(CONTINUOUS.search(name)) and not countdown
	r, g, b, _ = rgb(t, 0.6, 1.0)
	life = 800.0 if countdown else 400.0 + round(t * 4) * 100
	L = [os.path.splitext(name)[0], '- Delay -', 'active: false',
		 '- Duration - ', 'lowMin: %.1f' % duration, 'lowMax: %.1f' % duration,
		 '- Count - ', 'min: 0', 'max: %d' % (6 if countdown else 8),
		 '- Emission - '] + value(high=(3, 3) if countdown else (12, 12)) + \
		['- Life - '] + value(high=(life, life), independent=False) + \
		['- Life Offset - ', 'active: false', 'independent: false',
		 '- X Offset - ', 'active: false', '- Y Offset - ', 'active: false',
		 '- Spawn Shape - ', 'shape: point',
		 '- Spawn Width - '] + value() + ['- Spawn Height - '] + value() + \
		['- X Scale - '] + value(high=(12, 20), scaling=(1.0, 0.3), timeline=(0.0, 1.0)) + \
		['- Y Scale - ', 'active: false',
		 '- Velocity - '] + value(active=True, high=(40, 90)) + \
		['- Angle - '] + value(active=True, high=(0, 360)) + \
		['- Rotation - ', 'active: false', '- Wind - ', 'active: false', '- Gravity - ', 'active: false',
		 '- Tint - ', 'colorsCount: 3', 'colors0: %s' % repr(round(r / 255, 3)),
		 'colors1: %s' % repr(round(g / 255, 3)), 'colors2: %s' % repr(round(b / 255, 3)),
		 'timelineCount: 1', 'timeline0: 0.0',
		 '- Transparency - '] + value(high=(1, 1), scaling=(1.0, 0.0), timeline=(0.0, 1.0)) + \
		['- Options - ', 'attached: false', 'continuous: ' + str(continuous).lower(), 'aligned: false',
		 'additive: true', 'behind: false', 'premultipliedAlpha: false', 'spriteMode: single',
		 '- Image Paths -', 'particle', '']
	return '\n'.join(L)


def gen_particles(pak):
	cont = []
	for folder, names in (('gameParticle', pak['gameParticle']), ('UIparticle', pak['uiParticle'])):
		os.makedirs(os.path.join(OUT, folder), exist_ok=True)
		for n in names:
			txt = particle_text(n)
			if 'continuous: true' in txt:
				cont.append(folder + '/' + n)
			with open(os.path.join(OUT, folder, n), 'w', newline='\n') as fo:
				fo.write(txt)
	return cont


# --------------------------------------------------------------------------------------------
# 5: sounds
# --------------------------------------------------------------------------------------------
MUSIC = {'gamebg.mp3': 4.0, 'bossbg.mp3': 4.0, 'bg4.ogg': 4.0, 'CG.mp3': 3.0}


def sox(args):
	subprocess.run(['sox', '-R'] + args, check=True, stdout=subprocess.DEVNULL, stderr=subprocess.PIPE)


def out_opts(fn):
	# Low rate, mono, low quality, 22050 Hz: libGDX's ogg reader returns no samples for very
	# short 11025 Hz files, and 22050 Hz is MPEG-2 for mp3.
	return ['-r', '22050', '-c', '1', '-C', '16'] if fn.endswith('.mp3') else \
		['-r', '22050', '-c', '1', '-C', '-1']


def gen_sounds(pak):
	folder = os.path.join(OUT, 'sound')
	os.makedirs(folder, exist_ok=True)
	names = list(pak['sound'])
	for extra in ('win.mp3', 'gamebg.mp3'):
		if extra not in names:
			names.append(extra)
	tmp = tempfile.mkdtemp()
	try:
		for k, fn in enumerate(names):
			path = os.path.join(folder, fn)
			t = hcol(fn, 's')
			if fn == 'win.mp3':
				notes = [(523, .15), (659, .15), (784, .15), (1047, .45)]
			elif fn in MUSIC:
				base = 196 + int(t * 8) * 22
				seq = [1, 1.25, 1.5, 1.25, 1, 1.5, 2, 1.5]
				step = MUSIC[fn] / len(seq)
				notes = [(base * m, step) for m in seq]
			else:
				notes = [(300 + int(t * 1200), 0.1 + 0.2 * hcol(fn, 'd'))]
			wave = ['sine', 'square', 'triangle', 'sawtooth'][k % 4]
			parts = []
			for j, (f, dur) in enumerate(notes):
				p = os.path.join(tmp, '%d.wav' % j)
				sox(['-n', '-r', '11025', '-c', '1', p, 'synth', '%.3f' % dur, wave, '%d' % f,
					 'vol', '0.3', 'fade', 'q', '0.01', '%.3f' % dur, '0.03'])
				parts.append(p)
			# A trailing 0.1 s of silence: libGDX's ogg reader drops the last block of a file.
			sox(parts + out_opts(fn) + [path] + (['pad', '0', '0.1'] if fn.endswith('.ogg') else []))
	finally:
		shutil.rmtree(tmp)
	return names


# --------------------------------------------------------------------------------------------
# 6: spine stand-ins
# --------------------------------------------------------------------------------------------

def spine_size(n):
	l = n.lower()
	if l.startswith('boss') or l in ('attackboss',):
		return 160, 160
	if l.startswith('renwu') or 'skin' in l:
		return 90, 130
	if l.startswith('zq'):
		return 140, 100
	if l.startswith('mappart'):
		return 160, 120
	if l in ('czlb', 'hhlb', 'xylb', 'tylb', 'loot'):
		return 100, 100
	if l == 'hand':
		return 80, 120
	if l == 'finger':
		return 60, 80
	if l == 'xhtips':
		return 120, 60
	if l in ('baoxiang', 'resulttc'):
		return 140, 100
	return 90, 90


def gen_spine(pak, scan):
	folder = os.path.join(OUT, 'spine')
	os.makedirs(folder, exist_ok=True)
	anims = list(scan.anims)
	for a in ('animation', 'normal', 'move'):
		if a not in anims:
			anims.append(a)
	for k, n in enumerate(pak['spine']):
		w, h = spine_size(n)
		im = Image.new('RGBA', (w, h), (0, 0, 0, 0))
		d = ImageDraw.Draw(im)
		col = rgb(k / len(pak['spine']), 0.6, 0.95)
		d.rounded_rectangle((0, 0, w - 1, h - 1), radius=min(w, h) // 3, fill=col, outline=(30, 30, 30, 255),
							width=2)
		draw_label(d, (0, 0, w, h), n, (20, 20, 20, 255), maxpx=20)
		save_png(im, os.path.join(folder, n + '.png'), 32)
		animations = {}
		for j, a in enumerate(anims):
			dur = round(0.5 + hcol(n + a, 'a') * 1.0, 2)
			animations[a] = {'duration': dur}
			if n == 'hand' and a == 'catch':
				animations[a] = {'duration': 0.8, 'events': {'catch': 0.4}}
		with open(os.path.join(folder, n + '.json'), 'w', newline='\n') as fo:
			json.dump({'width': w, 'height': h, 'animations': animations}, fo, indent='\t')
			fo.write('\n')
	return anims


# --------------------------------------------------------------------------------------------
# 7: bitmap font (BMFont text format)
# --------------------------------------------------------------------------------------------

def data_chars():
	"""Characters of the shipped data tables (data/), shown through the font as well."""
	out = set()
	d = os.path.join(OUT, 'data')
	for dp, dn, fn in os.walk(d):
		for f in fn:
			try:
				out.update(c for c in open(os.path.join(dp, f), encoding='utf-8').read() if ord(c) > 126)
			except (UnicodeDecodeError, OSError):
				pass
	return out


def gen_font(scan):
	f = font(FONT_PX)
	ascent, descent = f.getmetrics()
	chars = [chr(c) for c in range(32, 127)]
	extra = sorted(c for c in (scan.chars | data_chars()) if c.isprintable() and not c.isspace())
	chars += [c for c in extra if f.getmask(c).getbbox() or c == '\u3000']
	glyphs = []
	for c in chars:
		b = f.getbbox(c)
		adv = int(round(f.getlength(c)))
		if b[2] <= b[0] or b[3] <= b[1]:
			glyphs.append((c, None, 0, 0, 0, 0, adv))
		else:
			glyphs.append((c, b, b[0], b[1], b[2] - b[0], b[3] - b[1], adv))
	width = 512 if len(glyphs) < 400 else 1024
	x = y = 1
	row = 0
	pos = []
	for g in glyphs:
		w, h = g[4], g[5]
		if x + w + 1 > width:
			x, y, row = 1, y + row + 2, 0
		pos.append((x, y))
		x += w + 2
		row = max(row, h)
	height = y + row + 2
	height = 1 << (height - 1).bit_length()
	page = Image.new('RGBA', (width, height), (255, 255, 255, 0))
	mask = Image.new('L', (width, height), 0)
	md = ImageDraw.Draw(mask)
	for g, (px, py) in zip(glyphs, pos):
		if g[1] is not None:
			md.text((px - g[2], py - g[3]), g[0], font=f, fill=255)
	folder = os.path.join(OUT, 'font')
	os.makedirs(folder, exist_ok=True)
	# 16 alpha levels keep the page small and the edges smooth.
	page.putalpha(mask.point(lambda v: (v * 15 + 127) // 255 * 17))
	page.save(os.path.join(folder, 'font.png'), optimize=True)
	lines = ['info face="WenQuanYi Micro Hei" size=%d bold=0 italic=0 charset="" unicode=1 stretchH=100 '
			 'smooth=1 aa=1 padding=0,0,0,0 spacing=1,1' % FONT_PX,
			 'common lineHeight=%d base=%d scaleW=%d scaleH=%d pages=1 packed=0' %
			 (ascent + descent, ascent, width, height),
			 'page id=0 file="font.png"', 'chars count=%d' % len(glyphs)]
	for g, (px, py) in zip(glyphs, pos):
		if g[1] is None:
			px = py = 0
		lines.append('char id=%d x=%d y=%d width=%d height=%d xoffset=%d yoffset=%d xadvance=%d page=0 '
					 'chnl=15' % (ord(g[0]), px, py, g[4], g[5], g[2], g[3], g[6]))
	with open(os.path.join(folder, 'font.fnt'), 'w', encoding='utf-8', newline='\n') as fo:
		fo.write('\n'.join(lines) + '\n')
	return len(glyphs), len(extra), (width, height)


# --------------------------------------------------------------------------------------------

def main():
	pak = read_pak()
	scan = Scan(pak['images'])
	packs = gen_images(pak, scan)
	regions = gen_texture_atlases()
	cont = gen_particles(pak)
	sounds = gen_sounds(pak)
	anims = gen_spine(pak, scan)
	nglyphs, ncjk, fsize = gen_font(scan)
	print('packs: %d (%d images), loose images: %d' % (len(packs), sum(packs.values()),
														  len(pak['images']) - pak['packs'][-1][1]))
	print('buttons with words: %d, number strips: %s' % (
		len(scan.button_names), ', '.join('%d%s' % (i, repr(''.join(dict.fromkeys(''.join(e)))))
										for i, e in sorted(scan.num_extras.items()))))
	print('mapObjects regions: ' + ', '.join(regions))
	print('particles: %d, continuous: %s' % (len(pak['gameParticle']) + len(pak['uiParticle']),
											 ', '.join(cont)))
	print('sounds: %d' % len(sounds))
	print('spine: %d skeletons, animations %s' % (len(pak['spine']), ', '.join(anims)))
	print('font: %d glyphs (%d non-ASCII), page %dx%d' % ((nglyphs, ncjk) + fsize))


if __name__ == '__main__':
	main()
