// Stand-in for the game (Minecraft 1.20.1 + Forge 47), not the game: only what the mod calls.
package net.minecraft.network;

import java.nio.ByteBuffer;

/** A packet's bytes: ints written in order and read back in the same order. */
public class FriendlyByteBuf {
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readerIndex;

	public FriendlyByteBuf writeInt(int value) {
		bytes.putInt(value);
		return this;
	}

	public int readInt() {
		int value = bytes.getInt(readerIndex);
		readerIndex += 4;
		return value;
	}
}
