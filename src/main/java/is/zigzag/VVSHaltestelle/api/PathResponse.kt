/*
 * Gson-mapped reply of the path query; transportations is null when the field is missing.
 */
package `is`.zigzag.VVSHaltestelle.api

import `is`.zigzag.VVSHaltestelle.data.Transportation

class PathResponse(val transportations: List<Transportation>?)
