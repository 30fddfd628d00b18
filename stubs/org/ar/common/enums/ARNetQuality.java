// Stand-in for anyRTC's network quality (org.ar.common.enums.ARNetQuality). There is no network
// link to rate here, so no quality is ever reported.
package org.ar.common.enums;

public enum ARNetQuality {
}
