package j$.time;

/** Stand-in for the desugar library's j$.time.Period: hands on to java.time.Period. */
public final class Period {
    public final java.time.Period period;

    private Period(java.time.Period period) {
        this.period = period;
    }

    public static Period between(LocalDate startInclusive, LocalDate endExclusive) {
        return new Period(java.time.Period.between(startInclusive.date, endExclusive.date));
    }

    public int getYears() {
        return period.getYears();
    }
}
