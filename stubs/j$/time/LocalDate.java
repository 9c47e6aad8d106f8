package j$.time;

/** Stand-in for the desugar library's j$.time.LocalDate: hands on to java.time.LocalDate. */
public final class LocalDate {
    public final java.time.LocalDate date;

    private LocalDate(java.time.LocalDate date) {
        this.date = date;
    }

    public static LocalDate of(int year, int month, int dayOfMonth) {
        return new LocalDate(java.time.LocalDate.of(year, month, dayOfMonth));
    }

    public static LocalDate now() {
        return new LocalDate(java.time.LocalDate.now());
    }
}
