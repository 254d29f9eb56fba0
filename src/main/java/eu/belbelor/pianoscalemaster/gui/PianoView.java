package eu.belbelor.pianoscalemaster.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import eu.belbelor.pianoscalemaster.R;
import eu.belbelor.pianoscalemaster.model.NoteDifference;
import eu.belbelor.pianoscalemaster.model.NotePair;
import eu.belbelor.pianoscalemaster.model.NoteResult;
import eu.belbelor.pianoscalemaster.model.Tone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Draws the two-octave keyboard bitmap at the view's width, with one circle per key showing its
 * state. Key geometry is stored in original image pixels, and scale converts between image pixels
 * and view pixels.
 */
public class PianoView extends View {

    /**
     * Each state pairs a color resource with fill or outline. MISSING uses the same color as
     * INCORRECT and differs only by being drawn as an outline.
     */
    private enum KeyState {
        NONE(R.color.no_color, Paint.Style.FILL),
        SELECTED(R.color.selected_answer, Paint.Style.FILL),
        CORRECT(R.color.correct_answer, Paint.Style.FILL),
        INCORRECT(R.color.incorrect_answer, Paint.Style.FILL),
        MISSING(R.color.incorrect_answer, Paint.Style.STROKE),
        SUGGESTED(R.color.suggested_answer, Paint.Style.STROKE);

        /**
         * Any other status maps to NONE, which clears the key. A null status throws from the
         * switch.
         */
        public static KeyState fromAnswerState(NoteResult.NoteStatus state) {
            switch(state) {
            case CORRECT:
                return CORRECT;
            case INCORRECT:
                return INCORRECT;
            case MISSING:
                return MISSING;
            default:
                return NONE;
            }
        }


        private final int colorRes;
        private final Paint.Style paintStyle;

        KeyState(int colorRes, Paint.Style paintStyle) {
            this.colorRes = colorRes;
            this.paintStyle = paintStyle;
        }

        public int getColor(Context context) {
            return ContextCompat.getColor(context, colorRes);
        }

        public Paint.Style getPaintStyle() {
            return paintStyle;
        }
    }

    // paint used for bitmap draw operation
    private final Paint bitmapPaint = new Paint();
    // paint used for drawing the circle indicating key state - e.g. SELECTED or CORRECT
    private final Paint keyPaint = new Paint();
    // bounds to use in the draw method to specify to what part of the surface should the bitmap be drawn => the
    // whole surface
    private Rect bounds;
    private final PianoKey[] keys = PianoKey.values();

    /**
     * Holds an entry for every key from construction onwards. onDraw paints one circle per entry,
     * including NONE entries.
     */
    private final Map<PianoKey, KeyState> keyStates = new EnumMap<>(PianoKey.class);
    private int imageWidth;
    private int imageHeight;
    private boolean ignoreTaps;

    private Bitmap keyboardBitmap;
    // scale factor to scale the bitmap image
    private double scale;
    // radius of the circle that indicates key state
    private int keyRadius;

    // Key that is currently in SUGGESTED state - there should be 0 or 1 keys in SUGGESTED state
    private PianoKey suggestedKey;

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readBitmapSize();
    }

    private PianoKey findKeyAt(MotionEvent event) {
        for (PianoKey key : keys) {
            // Multiplying by scale maps the touch from view pixels into image pixels, the space
            // PianoKey bounds use. Key rectangles only share edges, so at most one key matches.
            if (key.contains(toImageCoordinate(event.getX()), toImageCoordinate(event.getY()))) {
                return key;
            }
        }
        // A tap outside every key rectangle, such as the gap left of CSHARP1, returns null.
        return null;
    }

    private void readBitmapSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.keyboard, options);
        this.imageHeight = options.outHeight;
        this.imageWidth = options.outWidth;

        // set all keys to the same NONE state
        for (PianoKey key : PianoKey.values()) {
            keyStates.put(key, KeyState.NONE);
        }
    }

    private Bitmap loadScaledBitmap(int requestedWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.keyboard, options);
        // Ratio of image width to view width. For example, a 2240 px image in a 1120 px view gives
        // 2.0. A view wider than the image gives a value below 1.
        scale = (double) options.outWidth / requestedWidth;
        Timber.d("scale = " + this.scale + ", orig-width: " + options.outWidth + ", orig - height:" + options.outHeight);

        // choose correct decode method with regards to the scale factor
        Bitmap decodedBitmap;
        // Above 1, the image is subsampled while decoding. inSampleSize truncates the ratio (2.7
        // becomes 2), and the decoder may round it further down to a power of two.
        if (scale > 1) {
            options = new BitmapFactory.Options();
            // set sample size to the scale factor so that system handles resizing
            options.inSampleSize = (int) scale;
            decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard, options);
            Timber.d("After scaled decode operation dimensions - width: " + decodedBitmap.getWidth() + ", height:" +
                            decodedBitmap.getHeight());
        } else {
            // simple decode operation without scaling
            decodedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.keyboard);
        }

        // do remaining scaling - the result of previous decode operation might not be exactly requested size
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, requestedWidth, (int) Math.round(decodedBitmap.getHeight() / ((double) decodedBitmap
                .getWidth() / requestedWidth)), true);
        Timber.d("bitmap size - width: " + scaledBitmap.getWidth() + ", height: " + scaledBitmap.getHeight());
        // The result is exactly requestedWidth wide and keeps the decoded aspect ratio. For
        // example, a 560x243 decode for a 1120 px view becomes 1120x486.
        return scaledBitmap;
    }

    private void resetKeyStates() {
        for (Map.Entry<PianoKey, KeyState> pair : keyStates.entrySet()) {
            pair.setValue(KeyState.NONE);
        }
    }

    private int toViewCoordinate(float coordinate) {
        // Divides by scale, mapping image pixels to view pixels. Used for key centers, circle
        // radius and stroke width.
        return (int) Math.round(coordinate / scale);
    }

    private int toImageCoordinate(float coordinate) {
        // Multiplies by scale, mapping view pixels to image pixels. Used only for hit-testing
        // touches.
        return (int) Math.round(coordinate * scale);
    }

    /**
     * keyPaint is shared by all keys, so it is reset before each circle. The stroke is 6 image
     * pixels, e.g. 3 at scale 2.
     */
    private void setPaintAttributesForKeyState(KeyState state) {
        keyPaint.setStyle(state.getPaintStyle());
        keyPaint.setColor(state.getColor(getContext()));
        // there must be some width specified to correctly detect STROKE (outline) style
        keyPaint.setStrokeWidth(toViewCoordinate(6));
    }

    /**
     * The first result goes to the left octave and the second to the right. Keys not named keep
     * their current state, SELECTED included.
     */
    public void showAnswers(NotePair answers) {
        for (NoteResult note : answers.getFirst().getNotes()) {
            PianoKey key = PianoKey.findKey(note.tone, 1);
            keyStates.put(key, KeyState.fromAnswerState(note.status));
        }
        for (NoteResult note : answers.getSecond().getNotes()) {
            PianoKey key = PianoKey.findKey(note.tone, 2);
            keyStates.put(key, KeyState.fromAnswerState(note.status));
        }
        invalidate();
    }

    public void clearKeyStates() {
        resetKeyStates();
        invalidate();
    }

    /**
     * Highlights the key that corresponds to the given tone.
     */
    public void showSuggestion(Tone tone) {
        // Clearing first keeps SUGGESTED on at most one key.
        clearKeyStates();
        PianoKey key = PianoKey.findKey(tone, 1);
        keyStates.put(key, KeyState.SUGGESTED);
        // Remembered so the next tap can remove the suggestion.
        suggestedKey = key;
        invalidate();
    }

    public void handleTap(MotionEvent event) {
        Timber.i("Tap registered at [%f, %f]", event.getX(), event.getY());

        // An ignored tap keeps the suggestion and skips the redraw.
        if (ignoreTaps) {
            return;
        }

        // remove the suggestion
        if (suggestedKey != null) {
            keyStates.put(this.suggestedKey, KeyState.NONE);
            suggestedKey = null;
        }

        // register the tap

        PianoKey tappedKey = findKeyAt(event);
        // Toggles between SELECTED and NONE. A key showing an answer state becomes SELECTED.
        // Because the suggestion was cleared just above, tapping the suggested key selects it.
        if (tappedKey != null) {
            keyStates.put(tappedKey, keyStates.get(tappedKey) == KeyState.SELECTED ?
                    KeyState.NONE :
                    KeyState.SELECTED);
        }
        // Redraws even when no key was hit, since the suggestion may have been removed.
        invalidate();
    }

    /**
     * Only SELECTED keys count. Each list is in left-to-right key order, and an empty selection
     * gives two empty lists.
     */
    public NoteDifference getSelectedTones() {
        List<PianoKey> selectedKeys = new ArrayList<>();
        for (Map.Entry<PianoKey, KeyState> keyStateEntry : keyStates.entrySet()) {
            if (keyStateEntry.getValue() == KeyState.SELECTED) {
                selectedKeys.add(keyStateEntry.getKey());
            }
        }
        Collections.sort(selectedKeys);

        List<Tone> firstOctave = new LinkedList<>();
        List<Tone> secondOctave = new LinkedList<>();
        for (PianoKey key : selectedKeys) {
            int ordinal = key.ordinal();
            Tone tone = key.getTone();
            // The first 12 PianoKey constants form the left octave.
            if (ordinal < 12) {
                firstOctave.add(tone);
            } else {
                secondOctave.add(tone);
            }
        }
        return new NoteDifference(firstOctave, secondOctave);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until onSizeChanged has loaded the bitmap and bounds.
        if (keyboardBitmap != null) {
            // draw the bitmap that represents the keyboard
            canvas.drawBitmap(keyboardBitmap, null, this.bounds, bitmapPaint);

            // set the correct style and color for the key
            for (Map.Entry<PianoKey, KeyState> keyStateEntry : keyStates.entrySet()) {
                setPaintAttributesForKeyState(keyStateEntry.getValue());
                PianoKey key = keyStateEntry.getKey();
                // draw the circle that indicates key's state on specified position
                canvas.drawCircle(toViewCoordinate(key.centerX()), toViewCoordinate(key.centerY()), keyRadius,
                                keyPaint);
            }
        }

        // do the default implementation operation
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Timber.d("onMeasure called with %d, %d", widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the image aspect ratio and overrides the height spec. For example, a 2240x972
        // image at width 1120 gives widthScale 2.0 and height 486.
        double widthScale = (double) imageWidth / getMeasuredWidth();

        Timber.d("Setting measured dimensions with %d, %d", getMeasuredWidth(), (int) (imageHeight / widthScale));
        setMeasuredDimension(getMeasuredWidth(), (int) (imageHeight / widthScale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Timber.d("OnSizeChanged called with %d, %d", w, h);
        // Must run first, because it sets the scale that toViewCoordinate below depends on.
        this.keyboardBitmap = loadScaledBitmap(w);
        this.bounds = new Rect(0, 0, keyboardBitmap.getWidth(), keyboardBitmap.getHeight());
        // scale the keyRadius to match scale size of the bitmap
        this.keyRadius = toViewCoordinate(74);
        // Prepares keyPaint for the new scale; onDraw still resets it for every key.
        setPaintAttributesForKeyState(KeyState.MISSING);
    }

    /**
     * While true, handleTap returns without changing any state.
     */
    public void setIgnoreTaps(boolean ignoreTaps) {
        this.ignoreTaps = ignoreTaps;
    }
}
