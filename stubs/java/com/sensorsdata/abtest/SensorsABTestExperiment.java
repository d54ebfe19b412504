// Stands in for com.sensorsdata.abtest.SensorsABTestExperiment (Sensors Data A/B testing SDK),
// which the Maven registry does not serve: an experiment name, its default value and the custom
// properties that a server would match on, built as the SDK's builder builds it.
package com.sensorsdata.abtest;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies the builder's properties into its own map at create(), so later addProperty calls on that
 * builder leave experiments already made unchanged; in this stub, SensorsABTest reads only
 * defaultValue.
 */
public class SensorsABTestExperiment {
    final String paramName;
    final Object defaultValue;
    final Map<String, Object> properties;

    private SensorsABTestExperiment(ExperimentBuilder builder) {
        this.paramName = builder.paramName;
        this.defaultValue = builder.defaultValue;
        this.properties = new HashMap<>(builder.properties);
    }

    public static <T> ExperimentBuilder newBuilder(String paramName, T defaultValue) {
        return new ExperimentBuilder(paramName, defaultValue);
    }

    public static class ExperimentBuilder {
        private final String paramName;
        private final Object defaultValue;
        private final Map<String, Object> properties = new HashMap<>();

        ExperimentBuilder(String paramName, Object defaultValue) {
            this.paramName = paramName;
            this.defaultValue = defaultValue;
        }

        public ExperimentBuilder addProperty(String key, CharSequence value) {
            properties.put(key, value == null ? null : value.toString());
            return this;
        }

        public ExperimentBuilder addProperty(String key, boolean value) {
            properties.put(key, value);
            return this;
        }

        public ExperimentBuilder addProperty(String key, Number value) {
            properties.put(key, value);
            return this;
        }

        public ExperimentBuilder addProperty(String key, Date value) {
            properties.put(key, value);
            return this;
        }

        public ExperimentBuilder addProperty(String key, List<String> value) {
            properties.put(key, value);
            return this;
        }

        public SensorsABTestExperiment create() {
            return new SensorsABTestExperiment(this);
        }
    }
}
