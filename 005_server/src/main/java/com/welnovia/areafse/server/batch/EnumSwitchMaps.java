/*
 * Declares an empty final class visible only within this package.
 */
package com.welnovia.areafse.server.batch;

final class EnumSwitchMaps {
}
