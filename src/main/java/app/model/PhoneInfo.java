package app.model;

import java.io.Serializable;

/**
 * The phone's facts shown on the phone details screen.
 */
public class PhoneInfo implements Serializable {
    public String brand;
    public String model;
    public String manufacturer;
    public String androidVersion;
    public int sdkInt;
    public String resolution;
    public int densityDpi;
    public String cpuAbi;
}
