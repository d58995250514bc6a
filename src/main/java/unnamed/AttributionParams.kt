/*
 * Pairs the ad id with the attribution for AttributionMapper.map.
 */
package unnamed

import com.adjust.sdk.AdjustAttribution

class AttributionParams(val adId: String, val attribution: AdjustAttribution)
