// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: wraps a view; the
// position and size are read and written through the layout params that were set.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    private static final WeakHashMap<View, ValueAnimator> moving = new WeakHashMap<>();
    protected BA ba;
    protected String eventName;

    protected T create(Context context) {
        throw new UnsupportedOperationException();
    }

    public void Initialize(BA ba, String eventName) {
        setObject(create(ba.context));
        hook(ba, eventName);
    }

    /** Hooks the view's events to the subs that exist. */
    public void hook(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // Only the click event is hooked in this stub; B4A views also raise a LongClick event
        // through the same event name.
        String click = this.eventName + "_click";
        if (ba.subExists(click)) {
            getObject().setOnClickListener(v -> ba.raiseEvent(v, click));
        }
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = params();
        return lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = params();
        return lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        SetLayout(left, getTop(), getWidth(), getHeight());
    }

    public void setTop(int top) {
        SetLayout(getLeft(), top, getWidth(), getHeight());
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof AbsoluteLayout.LayoutParams) {
            ((AbsoluteLayout.LayoutParams) lp).x = left;
            ((AbsoluteLayout.LayoutParams) lp).y = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /** Moves and sizes the view over the duration, ending where asked. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        View view = getObject();
        ValueAnimator running = moving.remove(view);
        if (running != null) {
            running.cancel();
        }
        int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            SetLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
                    Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
        });
        moving.put(view, animator);
        animator.start();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the duration. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        View view = getObject();
        view.animate().cancel();
        if (visible) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        } else {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            });
        }
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) {
            ((ViewGroup) getObject().getParent()).removeView(getObject());
        }
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
