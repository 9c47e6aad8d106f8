package views;

/**
 * Marks the screen that the AudioAnalyzer updates while it runs (MainActivity); the analyzer
 * hands its band levels to it on the UI thread.
 */
public interface MainView {
}
