package com.calsalix.weatherlib.yl;

import com.calsalix.weatherlib.SVWeatherFragmentBlue;

/**
 * The weather skin the weather tab hosts: the "Two" skin (SVWeatherFragmentBlue's layout and
 * forecast list).
 */
public class SVWeatherFragmentYlTwoWhite extends SVWeatherFragmentBlue {
}
