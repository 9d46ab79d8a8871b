/*
 * Declares a public class with no fields or methods, instantiable through its implicit public
 * constructor.
 */
package com.welnovia.areafse.bootstrap.utils;

public class FileSystemUtils {
}
