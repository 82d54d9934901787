/*
 * Declares z as an empty subclass of y, adding no members.
 */
package b.h;

class z extends y {}
