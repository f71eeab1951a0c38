package com.google.android.gms.location;

/**
 * Stand-in for Play services' CurrentLocationRequest and its Builder: the setters LocationService calls.
 */
public final class CurrentLocationRequest {
    final int priority;
    final long durationMillis;

    CurrentLocationRequest(Builder builder) {
        priority = builder.priority;
        durationMillis = builder.durationMillis;
    }

    public static final class Builder {
        // LocationService sets every value; granularity and max update age have no public LocationRequest
        // counterpart and are kept only here
        private int priority;
        private int granularity;
        private long maxUpdateAgeMillis;
        private long durationMillis;

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setGranularity(int granularity) {
            this.granularity = granularity;
            return this;
        }

        public Builder setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
            this.maxUpdateAgeMillis = maxUpdateAgeMillis;
            return this;
        }

        public Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(this);
        }
    }
}
