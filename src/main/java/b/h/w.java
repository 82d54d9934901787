package b.h;

/**
 * Base of the text functions in x.
 */
class w {}
