package app.futures;

/**
 * Base of Futures. Holds no members: Futures adds every helper itself.
 */
abstract class FuturesBase
{
}
