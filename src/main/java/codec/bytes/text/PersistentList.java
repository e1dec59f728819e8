package codec.bytes.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class PersistentList<E> implements Iterable<E> {
	public static final PersistentList<Object> EMPTY = new PersistentList<>();

	public static int sizeOf(PersistentList list) {
		return list.size;
	}

	@SuppressWarnings("unchecked")
	public static <E> PersistentList<E> empty() {
		return (PersistentList<E>) EMPTY;
	}

	public final int size;
	public final E head;
	public final PersistentList<E> tail;

	public PersistentList(E head, PersistentList<E> tail) {
		this.head = head;
		this.tail = tail;
		this.size = tail.size + 1;
	}

	public PersistentList() {
		size = 0;
		head = null;
		tail = null;
	}

	/** Prepends {@code element} to the head of the list and returns a new instance */
	public PersistentList<E> add(E element) {
		return new PersistentList<>(element, this);
	}

	public PersistentList<E> removeAt(int index) {
		E o = get(index);
		return remove(o);
	}

	public final PersistentList<E> remove(Object x) {
		if (size == 0) return this;
		if (head.equals(x)) {
			return tail;
		} else {
			PersistentList<E> newList = tail.remove(x);
			if (newList == tail) {
				return this;
			}
			return new PersistentList<>(head, newList);
		}
	}

	/** Drops {@code num} elements from the head of the list and returns a new instance */
	public final PersistentList<E> drop(int num) {
		if (num < 0 || num > this.size) {
			throw new IndexOutOfBoundsException();
		}
		if (num == 0) {
			return this;
		}
		return tail.drop(num - 1);
	}

	public E get(int num) {
		if (num < 0 || num > this.size) {
			throw new IndexOutOfBoundsException();
		}

		try {
			return iteratorAt(num).next();
		} catch (NoSuchElementException e) {
			throw new IndexOutOfBoundsException("Index: " + num);
		}
	}

	@Override public Iterator<E> iterator() {
		return iteratorAt(0);
	}

	public final Iterator<E> iteratorAt(int offset) {
		return new PersistentListIterator<>(drop(offset));
	}

	public static class PersistentListIterator<E> implements Iterator<E> {
		public PersistentList<E> current;

		public PersistentListIterator(PersistentList<E> list) {
			current = list;
		}

		@Override public boolean hasNext() {
			return sizeOf(current) > 0;
		}

		@Override public E next() {
			E result = current.head;
			current = current.tail;
			return result;
		}

		@Override public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	public int size() {
		return size;
	}
}
