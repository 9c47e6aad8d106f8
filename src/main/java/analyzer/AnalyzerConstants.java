package analyzer;

/** Holder of the analyzer's constants; SoundAnalyzerService only constructs it. */
public final class AnalyzerConstants {
}
