/*
 * Adds a public getSummoner method to a class's bytecode, which calls the class's own no-argument
 * getOwner and returns its result. Nothing is added if a getSummoner already exists with any
 * descriptor, or if there is no no-argument getOwner.
 */
package com.example.chaotic_world_content.compat;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public final class IllageSpellAgeOwnerGetterCompat {
    public static void patch(ClassNode targetClass) {
        MethodNode getOwner = null;
        for (MethodNode method : targetClass.methods) {
            // This check returns whether getSummoner comes before or after getOwner in the method
            // list.
            if (method.name.equals("getSummoner")) {
                return;
            }
            // If several no-argument getOwner methods exist, the last one in the list is used.
            if (method.name.equals("getOwner") && method.desc.startsWith("()")) {
                getOwner = method;
            }
        }
        if (getOwner == null) {
            return;
        }
        // getSummoner() returns getOwner().
        MethodNode getSummoner = new MethodNode(Opcodes.ACC_PUBLIC, "getSummoner", getOwner.desc, null, null);
        getSummoner.visitVarInsn(Opcodes.ALOAD, 0);
        getSummoner.visitMethodInsn(Opcodes.INVOKEVIRTUAL, targetClass.name, "getOwner", getOwner.desc, false);
        getSummoner.visitInsn(Type.getReturnType(getOwner.desc).getOpcode(Opcodes.IRETURN));
        // A stack of 2 also fits a long or double result; the only local is this.
        getSummoner.visitMaxs(2, 1);
        targetClass.methods.add(getSummoner);
    }
}
