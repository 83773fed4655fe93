/*
 * Inflates a toast-like layout into a given parent and drives its show and dismiss animations
 * through one static handler bound to the main looper. SnackbarManager reaches each instance
 * through its callback, whose show and dismiss only post MSG_SHOW or MSG_DISMISS, so all view work
 * runs on the main thread whichever thread asked. MSG_SHOW attaches the view, installs a swipe
 * behavior when the parent is a CoordinatorLayout, and slides the view in once it is laid out.
 * MSG_DISMISS slides the view up, or goes straight to animateOut, which clears the manager's
 * current entry under its lock and removes the view; the end of animateIn reports back through
 * onShown.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Manages the creation of the {@link SnackbarLayout} from the
 * layout XML file then it manages the inflation in the appropriate parent.
 * <p>
 * It also manages the show animation of the {@link SnackbarLayout}
 * after the inflation inside the {@link #parent} and its dismiss and swipe behavior.
 */
@SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE")
public final class Snackbar {

    /**
     * Shared by the slide-in and slide-out animations so both ease the same way over the same 250
     * ms.
     */
    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Created once in the static block on the main looper; every instance posts to it, so message
     * handling always runs on the main thread.
     */
    public static final Handler handler;
    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;

    static {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // message.obj always carries the Snackbar that posted the message; for
                // MSG_DISMISS, arg1 carries the dismiss event.
                switch (message.what) {
                    case MSG_SHOW:
                        Snackbar manager = (Snackbar) message.obj;

                        // Add the view from the manager to its parent
                        if (manager.view.getParent() == null) {
                            // The view was inflated with the parent but not attached, so its
                            // layout params already match the parent's type; only a detached view
                            // is added, so a repeated MSG_SHOW does not add it twice.
                            final ViewGroup.LayoutParams lp = manager.view.getLayoutParams();

                            if (lp instanceof CoordinatorLayout.LayoutParams) {
                                // If the view is being place in a CoordinatorLayout, we need to set
                                // up Behaviors

                                CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) lp;

                                // Swipe events are routed to this snackbar's own manager callback.
                                SwipeDismissBehavior<SnackbarLayout> behavior = new SnackbarSwipeBehavior(manager.callback);
                                // Both distances are fractions of the view's width: fading begins
                                // at 0.1 and ends at 0.6, and clamp keeps each inside the 0 to 1
                                // range.
                                behavior.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0, 0.1f,
                                        1);
                                behavior.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0, 0.6f,
                                        1);
                                // Only a swipe from start to end dismisses the view.
                                behavior.swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
                                behavior.listener = new SnackbarDismissListener(manager);
                                clp.setBehavior(behavior);
                            }

                            manager.parent.addView(manager.view);
                        }

                        // Set on every show, whether or not the view was just added, so a later
                        // detach reaches this snackbar.
                        manager.view.setOnAttachStateChangeListener(new SnackbarAttachListener(manager));

                        // The slide needs a real height for its starting offset; before layout
                        // getHeight is 0, so the view would start where it already rests.
                        if (ViewCompat.isLaidOut(manager.view)) {
                            manager.animateIn();
                        } else {

                            // Otherwise, add one of our layout change listeners and show it in the next
                            // layout pass
                            manager.view.setOnLayoutChangeListener(new SnackbarLayoutListener(manager));
                        }
                        return true;
                    case MSG_DISMISS:
                        manager = (Snackbar) message.obj;
                        int event = message.arg1;
                        // The slide-out is skipped while the user is dragging, since the swipe
                        // behavior is moving the view, and when the view is not visible; both
                        // cases go straight to animateOut.
                        if (manager.view.getVisibility() == View.VISIBLE && !manager.isBeingDraggedByUser()) {
                            ViewPropertyAnimatorCompat animator = ViewCompat.animate(manager.view);
                            // Moves the view up by its own height, so a view 120 px tall ends at
                            // -120, just out of sight above its resting place.
                            animator.translationY(-manager.view.getHeight());
                            animator.setInterpolator(interpolator);
                            animator.setDuration(250L);

                            ViewPropertyAnimatorListenerAdapter listener = new SnackbarShowAnimationListener(manager, event);
                            // mView is a weak reference; the listener, which receives this
                            // snackbar and the event, is set only while the view is still alive.
                            View view = animator.mView.get();
                            if (view != null)
                                animator.setListenerInternal(view, listener);
                            animator.start();
                            return true;
                        } else {
                            manager.animateOut(event);
                            return true;
                        }
                }
                // Message codes other than show and dismiss are left unhandled.
                return false;
            }
        });
    }

    public final ViewGroup parent;
    public final Context context;
    public final SnackbarLayout view;
    /**
     * Serves as this instance's identity in SnackbarManager, which compares callbacks to tell
     * whether a snackbar is current or next.
     */
    public final SnackbarManager.Callback callback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            handler.sendMessage(handler.obtainMessage(MSG_SHOW, Snackbar.this));
        }

        @Override
        public void dismiss(int event) {
            handler.sendMessage(handler.obtainMessage(MSG_DISMISS, event, 0, Snackbar.this));
        }
    };

    public int dismissState;

    /**
     * The parent must be non-null because its context is read at once; the view is inflated
     * unattached and is added only when MSG_SHOW is handled.
     */
    public Snackbar(ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();
        this.view = (SnackbarLayout) LayoutInflater.from(context).inflate(R.layout.ib_fr_insta_toast_layout, parent, false);
    }

    /**
     * Scales the drawable to a square of the given size.
     *
     * @param drawable the drawable to scale
     * @param size     the target size that would be the target size for both width and height
     * @return the scaled drawable
     */
    public final Drawable scaleDrawable(Drawable drawable, int size) {
        // Resizes only when either intrinsic side differs from size; a drawable that is not a
        // BitmapDrawable keeps its own object and only gets new bounds.
        if (drawable.getIntrinsicWidth() != size || drawable.getIntrinsicHeight() != size) {
            if (drawable instanceof BitmapDrawable) {
                final Resources resources = context.getResources();
                final Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof VectorDrawable) {
                    // Render the vector drawable into a bitmap of its intrinsic size.
                    VectorDrawable vectors = (VectorDrawable) drawable;
                    bitmap = Bitmap.createBitmap(vectors.getIntrinsicWidth(),
                            vectors.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas bitCanvas = new Canvas(bitmap);
                    vectors.setBounds(0, 0, bitCanvas.getWidth(), bitCanvas.getHeight());
                    vectors.draw(bitCanvas);
                } else {
                    throw new IllegalArgumentException("unsupported drawable type");
                }
                // Example: a 48x48 bitmap with size 24 becomes a new filtered 24x24 bitmap wrapped
                // in a fresh BitmapDrawable.
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                drawable = new BitmapDrawable(resources, newBitmap);
            }
        }
        // Bounds are set in every case, so the result always draws as a size by size square.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * Under the manager's lock, cancels whichever slot holds this callback, checking current
     * before next; if it is in neither slot, nothing happens.
     */
    public final void dismissQueued(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.currentSnackbar != null || manager.nextSnackbar != null) {
                if (manager.isCurrentSnackbarLocked(callback)) {
                    manager.cancelSnackbarLocked(manager.currentSnackbar, event);
                } else if (manager.isNextSnackbarLocked(callback)) {
                    manager.cancelSnackbarLocked(manager.nextSnackbar, event);
                }
            }
        }
    }

    /**
     * Returns false when the parent is not a CoordinatorLayout or no swipe behavior is installed.
     */
    private boolean isBeingDraggedByUser() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) params;
            CoordinatorLayout.Behavior behavior = clp.getBehavior();
            if (behavior instanceof SwipeDismissBehavior) {
                // Any drag state other than idle means the user is interacting with the view
                return ((SwipeDismissBehavior) behavior).getDragState() != 0;
            }
        }
        return false;
    }

    public final void animateIn() {
        // Starts one height above its resting place so that animating translationY to 0 lands the
        // view in place; MSG_SHOW calls this only after layout.
        view.setTranslationY(-view.getHeight());
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.translationY(0);
        animator.setInterpolator(interpolator);
        animator.setDuration(250L);

        // The message and action fade in 70 ms after the slide starts and last 180 ms, so they
        // finish at 250 ms together with the slide.
        ViewPropertyAnimatorListenerAdapter listener = new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                SnackbarLayout layout = Snackbar.this.view;
                layout.messageView.setAlpha(0.0F);
                ViewPropertyAnimatorCompat messageAnimator = ViewCompat.animate(layout.messageView);
                messageAnimator.alpha(1.0F);
                messageAnimator.setDuration(180L);
                messageAnimator.setStartDelay(70L);
                messageAnimator.start();
                // A hidden action view is left as it is, with no fade.
                if (layout.actionView.getVisibility() == View.VISIBLE) {
                    layout.actionView.setAlpha(0.0F);
                    ViewPropertyAnimatorCompat actionAnimator = ViewCompat.animate(layout.actionView);
                    actionAnimator.alpha(1.0F);
                    actionAnimator.setDuration(180L);
                    actionAnimator.setStartDelay(70L);
                    actionAnimator.start();
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                // The manager is told the snackbar is shown only once the slide has finished.
                Snackbar.this.onViewShown();
            }
        };
        View target = animator.mView.get();
        if (target != null)
            animator.setListenerInternal(target, listener);
        animator.start();
    }

    /**
     * Runs from MSG_DISMISS on the main thread; the manager slot is cleared only if this snackbar
     * is still current, and a queued one is then shown in its place.
     */
    public final void animateOut(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        // Drop this snackbar as the current one and show the queued one, if any
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(callback)) {
                manager.currentSnackbar = null;
                if (manager.nextSnackbar != null) {
                    manager.showNextSnackbarLocked();
                }
            }
        }

        // Now remove the view from its parent
        ViewParent parent = view.getParent();
        // View removal happens whether or not this snackbar was current; a null or non-ViewGroup
        // parent leaves the view untouched.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Hands the same callback identity to the manager so it can match this snackbar as the current
     * one.
     */
    private void onViewShown() {
        SnackbarManager.getInstance().onShown(callback);
    }
}
