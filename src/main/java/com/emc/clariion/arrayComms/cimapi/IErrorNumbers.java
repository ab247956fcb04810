package com.emc.clariion.arrayComms.cimapi;

/**
 * Marks an error object that carries the array provider's own error numbers (ErrorCode,
 * DebugValue1..4) rather than local ones.
 */
public interface IErrorNumbers 
{
}
