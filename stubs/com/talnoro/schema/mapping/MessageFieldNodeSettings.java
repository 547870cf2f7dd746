// Stand-in for the host program's API.
package com.talnoro.schema.mapping;

public class MessageFieldNodeSettings {
}
