package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.ModLoader;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for Mixin: a Java agent that reads the mixin configs named by each fabric.mod.json and merges each
 * mixin into its target class as that class loads. @Unique fields and @Inject handlers are copied, with the mixin's
 * own name rewritten to the target's; @Shadow members and the constructor stay out; each handler is called with the
 * target method's arguments and a new CallbackInfo at the head of every method it names. A named method that the
 * target lacks stops the target from loading, with an error that names it.
 */
public final class MixinAgent implements ClassFileTransformer {
    private static final String CALLBACK_INFO = Type.getInternalName(CallbackInfo.class);

    private final Map<String, List<ClassNode>> mixinsByTarget = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (JsonObject mod : ModLoader.mods()) {
            for (JsonElement configName : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new ArrayList<JsonElement>()) {
                JsonObject config = ModLoader.readJson(loader.getResource(configName.getAsString()));
                for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                    agent.add((config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'), loader);
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    private void add(String mixinName, ClassLoader loader) throws IOException {
        ClassNode mixin = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(mixinName + ".class")) {
            new ClassReader(in).accept(mixin, 0);
        }
        for (Object target : (List<?>) value(annotation(mixin.invisibleAnnotations, Mixin.class), "value")) {
            String targetName = ((Type) target).getInternalName();
            ClassNode merged = new ClassNode();
            mixin.accept(new ClassRemapper(merged, new SimpleRemapper(mixinName, targetName)));
            mixinsByTarget.computeIfAbsent(targetName, key -> new ArrayList<>()).add(merged);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<ClassNode> mixins = mixinsByTarget.get(className);
        if (mixins == null) {
            return null;
        }
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        try {
            for (ClassNode mixin : mixins) {
                merge(mixin, target);
            }
        } catch (RuntimeException e) {
            System.err.println("Mixin apply failed for " + className + ": " + e.getMessage());
            // Mixin's failure to apply a required injection aborts loading the class; here the
            // class still loads and the error comes only when it first initializes, as a
            // NoSuchMethodError.
            failInitialization(target, e.getMessage());
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static void merge(ClassNode mixin, ClassNode target) {
        // Only @Unique fields are copied; Mixin also adds the mixin's other fields that are not
        // @Shadow.
        for (FieldNode field : mixin.fields) {
            if (annotation(field.invisibleAnnotations, Unique.class) != null) {
                target.fields.add(field);
            }
        }
        // Only @Inject handlers are copied; Mixin also merges the mixin's other methods that are
        // not @Shadow.
        for (MethodNode handler : mixin.methods) {
            AnnotationNode inject = annotation(handler.invisibleAnnotations, Inject.class);
            if (inject == null) {
                continue;
            }
            target.methods.add(handler);
            for (String name : (List<String>) value(inject, "method")) {
                MethodNode method = target.methods.stream().filter(m -> m.name.equals(name)).findFirst()
                        .orElseThrow(() -> new IllegalStateException("@Inject target method " + name + " not found in "
                                + target.name + " for handler " + handler.name));
                // The @At value is never read, so the call always goes at the head, where Mixin
                // also honors other points such as RETURN or TAIL.
                method.instructions.insert(callAtHead(target, method, handler));
            }
        }
    }

    private static InsnList callAtHead(ClassNode target, MethodNode method, MethodNode handler) {
        InsnList call = new InsnList();
        call.add(new VarInsnNode(Opcodes.ALOAD, 0));
        int slot = 1;
        for (Type argument : Type.getArgumentTypes(method.desc)) {
            call.add(new VarInsnNode(argument.getOpcode(Opcodes.ILOAD), slot));
            slot += argument.getSize();
        }
        // Mixin builds its CallbackInfo with the target method's name and whether it is
        // cancellable; this one is built empty.
        call.add(new TypeInsnNode(Opcodes.NEW, CALLBACK_INFO));
        call.add(new InsnNode(Opcodes.DUP));
        call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V"));
        call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, target.name, handler.name, handler.desc));
        return call;
    }

    /** Makes the target's static initializer throw, so that the class cannot be used. */
    private static void failInitialization(ClassNode target, String message) {
        target.methods.removeIf(method -> method.name.equals("<clinit>"));
        MethodNode clinit = new MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
        clinit.instructions.add(new TypeInsnNode(Opcodes.NEW, "java/lang/NoSuchMethodError"));
        clinit.instructions.add(new InsnNode(Opcodes.DUP));
        clinit.instructions.add(new LdcInsnNode(message));
        clinit.instructions.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "java/lang/NoSuchMethodError", "<init>",
                "(Ljava/lang/String;)V"));
        clinit.instructions.add(new InsnNode(Opcodes.ATHROW));
        target.methods.add(clinit);
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, Class<?> type) {
        String descriptor = Type.getDescriptor(type);
        return annotations == null ? null
                : annotations.stream().filter(a -> a.desc.equals(descriptor)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) {
                return annotation.values.get(i + 1);
            }
        }
        return null;
    }
}
