/*
 * Declares an empty package-private final class with no members.
 */
package com.welnovia.areafse.connect.adr;

final class ConnectHelper {
}
