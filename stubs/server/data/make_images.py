# Makes the placeholder images the API server stand-in serves (data/images): line-art pictures for
# the paintings (white, black lines enclosing a few regions), the works coloured from them, and
# solid covers and banners. Run from this folder: python3 make_images.py
import json, struct, zlib

SIZE = 64
BLACK, WHITE = (0, 0, 0), (255, 255, 255)


def png(path, pixels, w, h):
    raw = b''.join(b'\x00' + bytes(v for p in pixels[y * w:(y + 1) * w] for v in p) for y in range(h))
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def solid(path, colour, w=SIZE, h=SIZE):
    png(path, [colour] * (w * h), w, h)


def line_art(imgid):
    """Border plus lines that differ by picture: 3 to 6 closed regions."""
    px = [WHITE] * (SIZE * SIZE)
    def dark(x, y):
        px[y * SIZE + x] = BLACK
    variant, shift = imgid % 100 - 1, (imgid // 100) * 4
    for i in range(SIZE):
        for t in (0, 1, SIZE - 2, SIZE - 1):
            dark(i, t); dark(t, i)
    for i in range(SIZE):
        for t in (0, 1):
            if variant == 0:            # four quarters, the cross moved by type
                dark(20 + shift + t, i); dark(i, 20 + shift + t)
            elif variant == 1:          # three columns
                dark(16 + shift + t, i); dark(40 + shift + t, i)
            else:                       # two rows, the lower one split
                dark(i, 24 + shift + t)
                if i > 24 + shift:
                    dark(32 + t, i)
    return px


def fill(px, colours):
    """Colours each white region, one colour per region in scan order."""
    seen, n = set(), 0
    for start in range(SIZE * SIZE):
        if px[start] != WHITE or start in seen:
            continue
        colour, stack = colours[n % len(colours)], [start]
        seen.add(start); n += 1
        while stack:
            p = stack.pop(); px[p] = colour
            x, y = p % SIZE, p // SIZE
            for q in ((p - 1) if x > 0 else -1, (p + 1) if x < SIZE - 1 else -1,
                      (p - SIZE) if y > 0 else -1, (p + SIZE) if y < SIZE - 1 else -1):
                if q >= 0 and q not in seen and px[q] == WHITE:
                    seen.add(q); stack.append(q)
    return px


PALETTE = [(230, 80, 80), (80, 170, 230), (250, 200, 60), (110, 200, 120), (170, 110, 210), (250, 140, 60)]

albums = json.load(open('albums.json'))
for section in albums['imageinfo']:
    for image in section['imagelist']:
        png('images/' + image['fullimg'], line_art(image['imgid']), SIZE, SIZE)
for i, t in enumerate(albums['typeinfo']['typelist']):
    solid('images/' + t['typesimg'], PALETTE[i % 6])
    solid('images/' + t['typedimg'], PALETTE[(i + 3) % 6])
for i, b in enumerate(json.load(open('banners.json'))['bannerlist']):
    solid('images/' + b['bannerimg'], PALETTE[(i + 1) % 6], 96, 48)
for w in json.load(open('works.json')):
    shift = w['id'] % 6
    png('images/' + w['image'], fill(line_art(w['img_id']), PALETTE[shift:] + PALETTE[:shift]), SIZE, SIZE)
