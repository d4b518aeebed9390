/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.talrarex.unf.System;


public class XbhStackInfo {
}
