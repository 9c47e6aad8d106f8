package tasks;

import android.content.Intent;

import animations.BillingManager;

import quavotro.hapticfeedback.services.SoundAnalyzerService;
import quavotro.hapticfeedback.ui.activities.MainActivity;

/**
 * Kind 1 tells a BillingManager.Listener that billing is ready; kind 2 stops SoundAnalyzerService
 * for the MainActivity, which takes the analysis back from the service.
 */
public final class MainThreadAction implements Runnable {
    public final Object target;
    public final int kind;

    public MainThreadAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> ((BillingManager.Listener) target).onReady();
            default -> {
                MainActivity activity = (MainActivity) target;
                activity.stopService(new Intent(activity, SoundAnalyzerService.class));
            }
        }
    }
}
