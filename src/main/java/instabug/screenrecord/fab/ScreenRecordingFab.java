/*
 * Draws a draggable floating record button, with a stop button, an audio toggle and a first-use
 * hint, in an overlay added to the current activity's decor view. subscribeToEvents wires the
 * lifecycle and configuration consumers, which call attachToActivity and removeFab as the activity
 * changes. Both consumers and the inner button classes share this object's public fields; the
 * button's setLayoutParams override stores its params in layoutParams, so every position update
 * edits that one object. A click on the button starts recording through RecordingControl and, near
 * a corner, shows the controls. reset clears every subscription and all recording state.
 */
package instabug.screenrecord.fab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.instabug.library.Instabug;
import com.instabug.library.R;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.internal.media.AudioPlayer;
import com.instabug.library.internal.video.InternalScreenRecordHelper;
import com.instabug.library.invocation.InvocationManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.sdk.plugin.ConfigurationEventBus;
import instabug.settings.RecordingSettings;
import instabug.ui.views.RecordingHintView;
import instabug.ui.views.recording.RecordingFabBase;
import instabug.ui.views.recording.RecordingFabBase.RecordingState;
import instabug.ui.views.recording.RecordingToggleView;
import instabug.ui.views.recording.StopButton;

public class ScreenRecordingFab implements View.OnClickListener {
    /**
     * Holds the event-bus subscriptions and one stoppable-state subscription per attachToActivity
     * call; reset clears them all.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Current top-left of the button in pixels, written by moveTo and read by the snap animator
     * and the drag handling.
     */
    public int fabX = 0;
    public int fabY = 0;
    /**
     * Set by the consumers before each attach; moveTo uses it to compute right and bottom margins.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Real full display width from getRealMetrics; in landscape, moveTo compares it with
     * screenWidth.
     */
    public int displayWidth = 0;

    /**
     * Overlay container rebuilt on each attach; removeFab detaches it from the decor view.
     */
    public FrameLayout rootLayout;
    /**
     * FAB, toggle and stop buttons
     */
    public FloatingButton floatingButton;
    public RecordingToggleView toggleView;
    public StopButton stopButton;
    public RecordingHintView hintView;
    /**
     * FAB positions
     */
    public int rightX;
    /**
     * Y of the top corners, equal to the status bar height measured at attach time.
     */
    public int topY;
    public int bottomY;
    public int orientation = 0;
    /**
     * States
     */
    public boolean expanded = false;
    /**
     * Set when the hint is added and cleared by removeHint, so the hint appears at most once per
     * attach.
     */
    public boolean hintShown;
    /**
     * True means sound is recorded; the toggle being active means muted.
     */
    public boolean audioEnabled = true;
    /**
     * Drives the timer loop and decides whether a button click starts recording.
     */
    public boolean recording;
    /**
     * layout params and resource
     */
    public LayoutParams layoutParams;
    /**
     * Pixels per dp, used in moveTo for the 48 dp landscape margin.
     */
    public float density;
    public int fabSize;
    public int miniFabSize;
    public int fabSpacing;
    /**
     * Timing
     */
    public long startTimeMillis;
    /**
     * The no-argument Handler uses the looper of the thread that builds this object.
     */
    public Handler handler = new Handler();
    /**
     * Updates the button's elapsed-time label once a second while recording and stops the recorder
     * after 30 seconds.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Once recording is false the task does not repost itself, which ends the loop.
            if (recording) {
                long diff = System.currentTimeMillis() - startTimeMillis;
                if (floatingButton != null)
                    floatingButton.setTimerText(AudioPlayer.getFormattedDurationText(diff), true);

                // With 30001 ms elapsed this calls stop, but the task keeps reposting until
                // recording is set false elsewhere.
                if (diff > TimeUnit.SECONDS.toMillis(30l)) {
                    recorder.stop();
                }

                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * To start or stop Screen Recording
     */
    public RecordingControl recorder;

    /**
     * The recorder may be null; the click handlers check for that before calling it.
     */
    public ScreenRecordingFab(RecordingControl recorder) {
        this.recorder = recorder;
    }

    /**
     * Call once per instance, since each call adds another pair of subscriptions.
     */
    public void subscribeToEvents() {
        subscriptions.add(CurrentActivityLifeCycleEventBus.getInstance().subscribe(new LifecycleConsumer(this)));
        subscriptions.add(ConfigurationEventBus.getInstance().subscribe(new ConfigChangeConsumer(this)));
    }

    /* Creation and add fab */
    public final void attachToActivity(final Activity activity, int width, int height) {
        // A new overlay is built on every attach, so the caller must remove the previous one
        // first, as both consumers do.
        rootLayout = new FrameLayout(activity);
        orientation = activity.getResources().getConfiguration().orientation;
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame is the status bar height, so top corners sit below it.
        int statusBarHeight = rectangle.top;
        density = activity.getResources().getDisplayMetrics().density;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes system bars, so displayWidth can exceed the width passed in.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        this.displayWidth = displayMetrics.widthPixels;
        this.fabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        this.miniFabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        fabSpacing = (int) activity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);

        // Bottom right
        int margin = this.fabSize + this.fabSpacing;
        // Corner coordinates keep a full button plus spacing inside the screen: width 1080,
        // fabSize 168 and spacing 48 give rightX 864.
        rightX = width - margin;
        topY = statusBarHeight;
        bottomY = height - margin;

        /* Hint layout */
        hintView = new RecordingHintView(activity);
        hintView.setText(R.string.instabug_str_video_recording_hint);
        /* Hint layout End */

        /* Select audio layout */
        toggleView = new RecordingToggleView(activity);
        // Without audio support the toggle is hidden but still gets its state and listener.
        if (!RecordingSettings.isAudioAvailable()) {
            if (toggleView.getVisibility() == View.VISIBLE) {
                toggleView.setVisibility(View.GONE);
            }
        }
        // The toggle's look follows audioEnabled, so muting survives a reattach.
        if (audioEnabled) {
            toggleView.deactivate();
        } else {
            toggleView.active = true;
            toggleView.refreshState();
            toggleView.setTextColor(Color.WHITE);
        }
        // Flips the toggle and then applies the new state: active mutes, inactive unmutes.
        toggleView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NULL_DEREFERENCE")
            @Override
            public void onClick(View v) {
                Context context = Instabug.getApplicationContext();

                // With no application context the click changes nothing, neither the toggle nor
                // the settings.
                if (context == null) return; //exit, don't work with null context.

                if (toggleView.active) {
                    toggleView.deactivate();
                } else {
                    toggleView.active = true;
                    toggleView.refreshState();
                    toggleView.setTextColor(Color.WHITE);
                }
                if (toggleView.active) {
                    RecordingSettings.mute(context);
                    audioEnabled = false;
                } else {
                    RecordingSettings.unmute(context);
                    audioEnabled = true;
                }
            }
        });
        /* Select audio layout End */

        /* StopButton layout */
        stopButton = new StopButton(activity);
        // Enables the stop button only while the recording helper reports that recording can be
        // stopped.
        subscriptions.add(InternalScreenRecordHelper.getInstance().getIsStoppableObservable().subscribe(
                new Consumer<Boolean>() {
                    @SuppressLint("NULL_DEREFERENCE")
                    @Override
                    public void accept(Boolean enable) throws Exception {
                        stopButton.setEnabled(enable);
                    }
                }));

        // Stopping hides the whole overlay, stops the recorder, and halts the timer loop.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recording) {
                    removeFab();
                    if (recorder != null) {
                        recorder.stop();
                    }
                    recording = false;
                    handler.removeCallbacks(timerTask);
                }
            }
        });
        /* StopButton layout End */

        /* FAB layout */
        this.floatingButton = new FloatingButton(activity);
        // Null means a first attach or a cleared position, so the configured corner is used.
        // Otherwise the last dragged position is kept.
        if (layoutParams == null) {
            /* Use the configured position for the first time only */
            this.layoutParams = new LayoutParams(this.fabSize, this.fabSize, Gravity.TOP | Gravity.LEFT);
            floatingButton.setLayoutParams(layoutParams);
            // Any setting not listed falls back to bottom right.
            switch (InvocationManager.getInstance().getCurrentInvocationSettings().getVideoRecordingButtonPosition()) {
                case BOTTOM_LEFT:
                    floatingButton.moveTo(0, bottomY);
                    break;
                case BOTTOM_RIGHT:
                    floatingButton.moveTo(rightX, bottomY);
                    break;
                case TOP_LEFT:
                    floatingButton.moveTo(0, topY);
                    break;
                case TOP_RIGHT:
                    floatingButton.moveTo(rightX, topY);
                    break;
                default:
                    floatingButton.moveTo(rightX, bottomY);
            }
        } else {
            /*
             * Calculate x and y to fit new screen size
             * */
            float x1 = (float) (fabX * width) / (float) (width);
            float y1 = (float) (fabY * height) / (float) (height);

            fabX = Math.round(x1);
            fabY = Math.round(y1);

            // Margins are measured from the new width and height, then snapToEdge animates the
            // button to the nearest corner.
            layoutParams.leftMargin = fabX;
            layoutParams.rightMargin = width - fabX;
            layoutParams.topMargin = fabY;
            layoutParams.bottomMargin = height - fabY;
            floatingButton.setLayoutParams(layoutParams);
            floatingButton.snapToEdge();
        }
        /* FAB layout End */

        /* Show hint */
        if (!recording && (layoutParams != null) && !hintShown && (layoutParams.leftMargin != 0)) {
            // The hint needs room to the left of the button, so it is skipped when leftMargin is
            // 0, as in the left corners.
            hintShown = true;
            final LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (hintView != null) {
                hintView.setLayoutParams(layoutParams1);
                // Posting defers positioning until after layout, when the hint's measured size is
                // known.
                hintView.post(new HintPositioner(ScreenRecordingFab.this, layoutParams1));
            }
            if (rootLayout != null && hintView != null)
                rootLayout.addView(hintView);
        }
        /* Show hint End */

        floatingButton.setOnClickListener(this);
        rootLayout.addView(floatingButton);

        // A reattach during recording restores the recording look rather than resetting to
        // stopped.
        RecordingState currentState = recording ? RecordingState.RECORDING : RecordingState.STOPPED;
        if (floatingButton != null) {
            floatingButton.setRecordingState(currentState);
        }

        ((FrameLayout) activity.getWindow().getDecorView()).addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Clearing subscriptions also drops the lifecycle and configuration consumers, so later events
     * no longer reattach the button.
     */
    public void reset() {
        /* release the instance */
        subscriptions.clear();
        recording = false;
        audioEnabled = true;
        expanded = false;
        handler.removeCallbacks(timerTask);
        removeFab();
    }

    /**
     * Leaves the button and hint in place and only marks the controls as collapsed.
     */
    public final void removeControls() {
        if (rootLayout != null && toggleView != null) {
            rootLayout.removeView(toggleView);
        }
        if (rootLayout != null && stopButton != null) {
            rootLayout.removeView(stopButton);
        }
        expanded = false;
    }

    /**
     * The root listener is cleared and the root detached; the child views go with it, and the
     * fields stay set for the next attach.
     */
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void removeFab() {
        if (rootLayout != null) {
            rootLayout.setOnClickListener(null);
            if (rootLayout.getParent() != null && rootLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
        }
    }

    /**
     * Clearing hintShown lets the next attach show the hint again.
     */
    public final void removeHint() {
        if (hintShown) {
            hintShown = false;
            if (rootLayout != null && hintView != null)
                rootLayout.removeView(hintView);
        }
    }

    /**
     * Places the controls above the FAB when there is enough space,
     * otherwise below it
     */
    public final void layoutControls() {
        // Stays null when the stop button or the button params are missing, and is then not
        // applied.
        LayoutParams layoutParamsStop = null;
        // The toggle is always mini-size, even before its position is known.
        LayoutParams layoutParamsToggle = new LayoutParams(miniFabSize, miniFabSize);

        if (layoutParams != null) {
            // Half the size difference centres a mini control on the button: (168 - 120) / 2 = 24.
            layoutParamsToggle.leftMargin = layoutParams.leftMargin + (fabSize - miniFabSize) / 2;
            layoutParamsToggle.rightMargin = layoutParams.rightMargin + (fabSize - miniFabSize) / 2;
        }

        if (stopButton != null && layoutParams != null) {
            layoutParamsStop = new LayoutParams(stopButton.getWidth(), stopButton.getHeight());
            layoutParamsStop.leftMargin = layoutParams.leftMargin + (fabSize - miniFabSize) / 2;
            layoutParamsStop.rightMargin = layoutParams.rightMargin + (fabSize - miniFabSize) / 2;
        }
        /* Move the views up if there is enough space above the FAB, else below it */
        final int spaceHeightThreshold = (miniFabSize + fabSpacing * 2) * 2;
        // The threshold fits two mini controls with spacing: mini 120 and spacing 48 give 432, so
        // with topMargin 1500 the stop button goes to 1332 and the toggle to 1164.
        if (layoutParams != null) {
            if (layoutParams.topMargin > spaceHeightThreshold) {
                int top1 = layoutParams.topMargin - miniFabSize - fabSpacing;
                int top2 = top1 - miniFabSize - fabSpacing;

                if (layoutParamsStop != null) {
                    layoutParamsStop.topMargin = top1;
                }
                layoutParamsToggle.topMargin = top2;

            } else {
                // Below the button, the stop button comes first and the toggle follows one mini
                // size plus spacing lower.
                int top1 = layoutParams.topMargin + fabSize + fabSpacing;
                int top2 = top1 + miniFabSize + fabSpacing;

                if (layoutParamsStop != null) {
                    layoutParamsStop.topMargin = top1;
                }
                layoutParamsToggle.topMargin = top2;
            }
        }

        if (toggleView != null) {
            toggleView.setLayoutParams(layoutParamsToggle);
        }
        if (stopButton != null && layoutParamsStop != null) {
            stopButton.setLayoutParams(layoutParamsStop);
        }
    }

    /**
     * A click always removes the hint, and starts recording only when not already recording.
     */
    @Override
    public void onClick(View view) {
        if (expanded) {
            removeControls();
        } else {
            // Controls expand only near a corner: within 20 px of 0 or rightX horizontally, and of
            // topY or bottomY vertically. For example, leftMargin 10 with topMargin bottomY + 5
            // expands.
            if (layoutParams == null || (!(Math.abs(0 + layoutParams.leftMargin) > 20 && Math.abs(layoutParams.leftMargin - rightX) > 20)
                    && !(Math.abs(layoutParams.topMargin - topY) > 20 && Math.abs(layoutParams.topMargin - (bottomY)) > 20))) {
                layoutControls();
                // A view that still has a parent would make addView throw, so each control is
                // detached first.
                if (toggleView != null && toggleView.getParent() != null) {
                    ((ViewGroup) toggleView.getParent()).removeView(toggleView);
                }
                if (rootLayout != null && toggleView != null) {
                    rootLayout.addView(toggleView);
                }
                if (stopButton != null && stopButton.getParent() != null) {
                    ((ViewGroup) stopButton.getParent()).removeView(stopButton);
                }
                if (rootLayout != null && stopButton != null) {
                    rootLayout.addView(stopButton);
                }
                expanded = true;
            }
        }

        /* start recording View */
        if (!recording) {
            // Resets the label before the timer task updates it.
            if (floatingButton != null)
                floatingButton.setTimerText("00:00", true);
            recording = true;
            if (recorder != null) {
                recorder.start();
            }
            if (floatingButton != null) {
                floatingButton.setRecordingState(RecordingState.RECORDING);
            }
        }
        removeHint();
    }

    /**
     * The record button itself: it drags under the finger, treats a short press as a click, and
     * animates to the nearest corner on release or fling.
     */
    public class FloatingButton extends RecordingFabBase {
        /**
         * Reports a touch as consumed only for the downward flings that FlingListener accepts.
         */
        public GestureDetector gestureDetector;

        /* FAB touch handles drag and click */
        public float touchStartX;
        /**
         * Raw screen coordinates of the previous event; each move is measured from them.
         */
        public float touchStartY;
        public long pressTime;
        /**
         * When false the gesture detector is skipped and only the manual drag handling runs.
         */
        public boolean draggable = true;
        public boolean dragging = false;
        /**
         * A single animator per button, so a new snap request retargets the same runnable.
         */
        public EdgeSnapAnimator snapAnimator;

        public FloatingButton(Context context) {
            super(context);
            gestureDetector = new GestureDetector(context, new FlingListener());
            snapAnimator = new EdgeSnapAnimator();
            setId(R.id.instabug_floating_button);
        }

        /**
         * Every position change goes through here, keeping fabX, fabY and all four margins
         * consistent.
         */
        public void moveTo(int x, int y) {
            fabX = x;
            fabY = y;
            if (layoutParams != null) {
                layoutParams.leftMargin = x;
                layoutParams.rightMargin = screenWidth - x;
                // When the real display is wider than the usable width in landscape, 48 dp is
                // added on the right, e.g. 144 px at density 3.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && displayWidth > screenWidth) {
                    layoutParams.rightMargin = (int) (layoutParams.rightMargin + density * 48);
                }
                layoutParams.topMargin = y;
                layoutParams.bottomMargin = screenHeight - y;
                setLayoutParams(layoutParams);
            }
        }

        /**
         * Picks the nearer horizontal and vertical corner by screen halves: with screenWidth 1080
         * and fabX 600, x goes to rightX.
         */
        public final void snapToEdge() {
            int centeredX = fabX >= screenWidth / 2 ? rightX : 0;
            int centeredY = fabY >= screenHeight / 2 ? bottomY : topY;
            if (snapAnimator != null) {
                // Despite their names, startX and startY are the animation's target.
                snapAnimator.startX = centeredX;
                snapAnimator.startY = centeredY;
                snapAnimator.startTime = System.currentTimeMillis();
                snapAnimator.handler.post(snapAnimator);
            }
        }

        /**
         * Always returns true, so the button keeps receiving the rest of each touch sequence.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean consumed = false;

            if (draggable && gestureDetector != null) {
                consumed = gestureDetector.onTouchEvent(event);
            }
            // An accepted fling jumps straight to snapping and skips the manual drag steps,
            // including updating the last coordinates.
            if (consumed) {
                snapToEdge();
            } else {
                float x = event.getRawX();
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressTime = System.currentTimeMillis();
                        // stop snap animation
                        if (snapAnimator != null) {
                            snapAnimator.handler.removeCallbacks(snapAnimator);
                        }
                        dragging = true;
                        break;
                    // A press shorter than 200 ms counts as a click and goes through onClick; the
                    // button snaps to a corner either way.
                    case MotionEvent.ACTION_UP:
                        // if the time diff is short assume click
                        long diff = System.currentTimeMillis() - pressTime;
                        if (diff < 200) {
                            this.performClick();
                        }
                        dragging = false;
                        snapToEdge();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging) {
                            // Deltas come from the previous event, not from the press point, so
                            // each move adds only the latest step.
                            float deltaX = x - touchStartX;
                            float deltaY = y - touchStartY;
                            float newY = fabY + deltaY;
                            /**
                             * Only move while the new top stays below 50px
                             * */
                            if (newY > 50) {
                                // A move that would put the top at 50 px or less is ignored,
                                // keeping the button below the top edge.
                                moveTo((int) (fabX + deltaX), (int) newY);
                                layoutControls();
                                if (expanded) {

                                    // A diagonal step whose delta product exceeds 1 in size
                                    // collapses the expanded controls; straight moves keep them.
                                    if ((deltaX != 0.0 && deltaY != 0.0 && deltaX * deltaY > 1.0) || (deltaX * deltaY < -1.0)) {
                                        removeControls();
                                    }
                                }
                                removeHint();
                            }

                            if (!draggable || dragging) {
                                break;
                            }
                            if (layoutParams != null &&
                                    Math.abs(layoutParams.rightMargin) < 50 &&
                                    Math.abs((layoutParams.topMargin - (getContext().getResources().getDisplayMetrics().heightPixels / 2))) < 250) {
                                snapToEdge();
                            }
                        }
                        break;
                    default:
                }
                touchStartX = x;
                touchStartY = y;
            }
            return true;
        }

        /**
         * Keeps the shared FAB layout params in sync
         */
        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            // The cast requires FrameLayout params; storing them in the outer field makes moveTo
            // and layoutControls edit the button's live params.
            layoutParams = (FrameLayout.LayoutParams) params;
            super.setLayoutParams(params);
        }

        /**
         * Animator to move the FAB within the edge
         */
        public class EdgeSnapAnimator implements Runnable {
            /**
             * Coordinates of the corner the button is moving toward.
             */
            public float startX;
            public float startY;
            /**
             * The main looper runs the animation frames on the UI thread.
             */
            public Handler handler = new Handler(Looper.getMainLooper());
            public long startTime;

            @Override
            public void run() {
                if (FloatingButton.this.getParent() != null) {
                    long currentTime = System.currentTimeMillis();
                    // Progress rises linearly from 0 to 1 over 400 ms.
                    float alpha = (float) (currentTime - startTime) / 400;
                    alpha = Math.min(1f, alpha);
                    // Each frame covers a fraction of the remaining distance; with alpha 0.5, fabX
                    // 600 and target 864 it moves to 732, and at alpha 1 it lands exactly on the
                    // target.
                    int newX = (int) (fabX + ((startX - fabX) * alpha));
                    int newY = (int) (fabY + ((startY - fabY) * alpha));
                    moveTo(newX, newY);
                    // continue
                    if (alpha < 1) {
                        // Frames are reposted until progress reaches 1 or the button is detached.
                        handler.post(this);
                    }
                }
            }
        }
    }

    /**
     * Accepts only flings that are mostly downward: under 90 px of horizontal travel and over 90
     * px down, e.g. 30 px across and 150 px down returns true.
     */
    public static class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return Math.abs(e2.getX() - e1.getX()) < 90 && e2.getY() - e1.getY() > 90;
        }
    }

    /**
     * start is called on the first click, and stop on the stop button or after 30 seconds.
     */
    public interface RecordingControl {
        void start();

        void stop();
    }
}
