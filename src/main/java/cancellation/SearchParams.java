/*
 * Holds the parameters of a journey search as a value built in one step through the nested
 * Builder: route names and codes, dates, currency, passenger counts and stop options. Callers
 * chain the Builder setters in any order and then call build. build hands the builder to the
 * private constructor, which copies every value out through the Builder's static readers. Any
 * field never set on the builder arrives at its Java default: null for strings, zero for counts
 * and false for flags. No value is checked, so an empty builder still yields an object.
 */
package cancellation;

public final class SearchParams {
    /**
     * The route fields are assigned only in the constructor, like the final fields below; the
     * class has no setter, so no field changes after construction.
     */
    private String originName;
    private String destinationName;
    private String originCode;
    private String destinationCode;
    private final String departureDate;
    private final String returnDate;
    private final String currency;
    private final String title;
    private final int adults;
    private final int children;
    private final int infants;
    private final String label;
    private final int seats;
    private final boolean roundTrip;
    private final boolean direct;
    private final int maxStops;
    private final String alsaCdn;
    private final boolean pointsEnabled;

    /**
     * Getters return the stored values directly; a value left unset on the builder comes back as
     * null, zero or false.
     */
    public String getTitle() {
        return this.title;
    }

    public String getLabel() {
        return this.label;
    }

    public int getChildren() {
        return this.children;
    }

    public int getSeats() {
        return this.seats;
    }

    public int getAdults() {
        return this.adults;
    }

    public int getInfants() {
        return this.infants;
    }

    public boolean isDirect() {
        return this.direct;
    }

    public String getAlsaCdn() {
        return this.alsaCdn;
    }

    public boolean isPointsEnabled() {
        return this.pointsEnabled;
    }

    /**
     * Only Builder.build reaches this constructor. It copies each value at that moment, so later
     * setter calls on the same builder do not change this object; a second build gives a separate
     * object with the builder's newer values.
     */
    private SearchParams(Builder builder) {
        this.originName = Builder.getOriginName(builder);
        this.destinationName = Builder.getDestinationName(builder);
        this.originCode = Builder.getOriginCode(builder);
        this.destinationCode = Builder.getDestinationCode(builder);
        this.departureDate = Builder.getDepartureDate(builder);
        this.returnDate = Builder.getReturnDate(builder);
        this.currency = Builder.getCurrency(builder);
        this.title = Builder.getTitle(builder);
        this.adults = Builder.getAdults(builder);
        this.children = Builder.getChildren(builder);
        this.infants = Builder.getInfants(builder);
        this.label = Builder.getLabel(builder);
        this.seats = Builder.getSeats(builder);
        this.roundTrip = Builder.isRoundTrip(builder);
        this.direct = Builder.isDirect(builder);
        this.maxStops = Builder.getMaxStops(builder);
        this.alsaCdn = Builder.getAlsaCdn(builder);
        this.pointsEnabled = Builder.isPointsEnabled(builder);
    }

    /**
     * Collects search values one at a time. Every setter returns this same builder so calls can be
     * chained, and calling a setter twice keeps only the last value.
     */
    public static final class Builder {
        private String originName;
        private String destinationName;
        private String originCode;
        private String destinationCode;
        private String departureDate;
        private String returnDate;
        private String currency;
        private String title;
        private int adults;
        private int children;
        private int infants;
        private String label;
        private int seats;
        private boolean roundTrip;
        private boolean direct;
        private int maxStops;
        private String alsaCdn;
        private boolean pointsEnabled;

        /**
         * Counts are stored as given: neither this setter nor build rejects zero, negative or very
         * large values.
         */
        public SearchParams.Builder setAdults(int adults) {
            this.adults = adults;
            return this;
        }

        public SearchParams.Builder setReturnDate(String returnDate) {
            this.returnDate = returnDate;
            return this;
        }

        public SearchParams.Builder setOriginName(String originName) {
            this.originName = originName;
            return this;
        }

        public SearchParams.Builder setDestinationName(String destinationName) {
            this.destinationName = destinationName;
            return this;
        }

        public SearchParams.Builder setInfants(int infants) {
            this.infants = infants;
            return this;
        }

        public SearchParams.Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public SearchParams.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SearchParams.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public SearchParams.Builder setChildren(int children) {
            this.children = children;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new SearchParams holding the builder's
         * values at that time.
         */
        public SearchParams build() {
            return new SearchParams(this);
        }

        public SearchParams.Builder setOriginCode(String originCode) {
            this.originCode = originCode;
            return this;
        }

        /**
         * Dates are kept as plain strings with no parsing or format check, so any text, including
         * null, passes through to the built object.
         */
        public SearchParams.Builder setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
            return this;
        }

        public SearchParams.Builder setDirect(boolean direct) {
            this.direct = direct;
            return this;
        }

        public SearchParams.Builder setRoundTrip(boolean roundTrip) {
            this.roundTrip = roundTrip;
            return this;
        }

        /**
         * No rule ties maxStops to direct; both are stored independently, so a direct search with
         * a nonzero stop limit is accepted.
         */
        public SearchParams.Builder setMaxStops(int maxStops) {
            this.maxStops = maxStops;
            return this;
        }

        public SearchParams.Builder setSeats(int seats) {
            this.seats = seats;
            return this;
        }

        public SearchParams.Builder setAlsaCdn(String alsaCdn) {
            this.alsaCdn = alsaCdn;
            return this;
        }

        public SearchParams.Builder setPointsEnabled(boolean pointsEnabled) {
            this.pointsEnabled = pointsEnabled;
            return this;
        }

        /**
         * These package-level static readers give the outer constructor each builder value; each
         * returns the field as stored, null or zero when unset.
         */
        static String getOriginName(SearchParams.Builder builder) {
            return builder.originName;
        }

        static String getDepartureDate(SearchParams.Builder builder) {
            return builder.departureDate;
        }

        static String getReturnDate(SearchParams.Builder builder) {
            return builder.returnDate;
        }

        static String getCurrency(SearchParams.Builder builder) {
            return builder.currency;
        }

        static String getOriginCode(SearchParams.Builder builder) {
            return builder.originCode;
        }

        static String getTitle(SearchParams.Builder builder) {
            return builder.title;
        }

        static String getDestinationName(SearchParams.Builder builder) {
            return builder.destinationName;
        }

        static String getDestinationCode(SearchParams.Builder builder) {
            return builder.destinationCode;
        }

        static String getLabel(SearchParams.Builder builder) {
            return builder.label;
        }

        static int getAdults(SearchParams.Builder builder) {
            return builder.adults;
        }

        static int getInfants(SearchParams.Builder builder) {
            return builder.infants;
        }

        static int getChildren(SearchParams.Builder builder) {
            return builder.children;
        }

        static int getSeats(SearchParams.Builder builder) {
            return builder.seats;
        }

        static boolean isDirect(SearchParams.Builder builder) {
            return builder.direct;
        }

        static boolean isRoundTrip(SearchParams.Builder builder) {
            return builder.roundTrip;
        }

        static int getMaxStops(SearchParams.Builder builder) {
            return builder.maxStops;
        }

        static String getAlsaCdn(SearchParams.Builder builder) {
            return builder.alsaCdn;
        }

        static boolean isPointsEnabled(SearchParams.Builder builder) {
            return builder.pointsEnabled;
        }
    }
}
