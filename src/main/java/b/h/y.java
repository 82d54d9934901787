/*
 * Declares y as an empty subclass of x, adding no members.
 */
package b.h;

class y extends x {}
