/*
 * Looks up the configured background bitmap in the shared store and builds a drawable from it,
 * blurring it with RenderScript's intrinsic blur when blurring is enabled. It then posts that
 * drawable to the UI thread, where OverlayRunnable task type 0 sets it as the activity window's
 * background. If no bitmap is stored under the configured key, nothing is posted.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import core.Registry;

import util.BitmapStore;
import util.UiThread;
import util.WorkerTask;

public final class BlurBackgroundTask extends WorkerTask {

    public final OverlayController owner;

    public BlurBackgroundTask(OverlayController overlayC) {
        this.owner = overlayC;
    }

    @Override
    public final void doWork() {
        BitmapStore store = Registry.instance.bitmapStore;
        // A null result means there is no background to apply, so the whole method does nothing.
        Bitmap bitmap = (Bitmap) store.bitmaps.get(this.owner.config.backgroundOptions.bitmapKey);
        if(bitmap != null) {
            Context ctx = this.owner.activity;
            BitmapDrawable drawable;
            // blur only when enabled and the radius is within RenderScript's (0, 25] range
            if (this.owner.config.backgroundOptions.blurEnabled &&
                    !(this.owner.config.backgroundOptions.blurRadius <= 0.0F) && !(this.owner.config.backgroundOptions.blurRadius > 25.0F)) {
                try {
                    // c2 is the blur input, and recreate is an output bitmap of the same size and
                    // configuration that receives the blurred pixels.
                    Bitmap c2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    Bitmap recreate = Bitmap.createBitmap(c2);
                    RenderScript renderScript = RenderScript.create(ctx);
                    // U8_4 means four 8-bit channels per pixel, matching the ARGB layout of the
                    // allocations created from the bitmaps.
                    ScriptIntrinsicBlur createScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    Allocation fromBitmap = Allocation.createFromBitmap(renderScript, c2);
                    Allocation fromBitmap2 = Allocation.createFromBitmap(renderScript, recreate);
                    // setRadius rejects values outside (0, 25], which is why the guard above sends
                    // such radii to the unblurred branch.
                    createScript.setRadius(owner.config.backgroundOptions.blurRadius);
                    createScript.setInput(fromBitmap);
                    // forEach blurs the input allocation into the output allocation, and copyTo
                    // then writes the result back into the recreate bitmap.
                    createScript.forEach(fromBitmap2);
                    fromBitmap2.copyTo(recreate);
                    // The allocations, script and context hold native resources, so they are
                    // destroyed once the result has been copied out.
                    fromBitmap.destroy();
                    fromBitmap2.destroy();
                    createScript.destroy();
                    renderScript.destroy();
                    drawable = new BitmapDrawable(ctx.getResources(), recreate);
                } catch (RuntimeException e) {
                    // On any runtime failure during blurring, the original unblurred bitmap is
                    // shown instead.
                    drawable = new BitmapDrawable(ctx.getResources(), bitmap);
                }
            } else {
                drawable = new BitmapDrawable(ctx.getResources(), bitmap);
            }
            // Window changes must run on the UI thread, so the drawable is handed over as
            // OverlayRunnable task type 0, with this task as the source of the owning activity.
            UiThread.handler.post(new OverlayRunnable(0, this, drawable));
        }
    }
}
